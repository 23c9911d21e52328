package base;

import android.app.Activity;

/**
 * Base of every screen in the app.
 */
public class BaseActivity extends Activity {
}
