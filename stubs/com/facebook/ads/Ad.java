// Stand-in for the Facebook Audience Network ad service, which can't be had here. It serves no ad.
package com.facebook.ads;

/**
 * An ad that can be loaded.
 */
public interface Ad {
}
