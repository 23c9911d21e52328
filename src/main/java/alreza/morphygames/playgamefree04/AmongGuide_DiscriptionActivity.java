/*
 * Looks up the chosen item's text by position in a string array: SelectedItem.selected is 1-based,
 * so item 21 reads index 20, and the field must be set before this screen starts because its
 * default 0 would index -1.
 */
package alreza.morphygames.playgamefree04;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;
import common.SelectedItem;

/**
 * Shows the text of the item chosen on the screen before, SelectedItem.selected (1 to 28).
 */
public class AmongGuide_DiscriptionActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amongguide_activity_discription);

        String[] descriptions = getResources().getStringArray(R.array.descriptions);
        ((TextView) findViewById(R.id.text)).setText(descriptions[SelectedItem.selected - 1]);
    }
}
