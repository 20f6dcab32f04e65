/* Stand-in for the Facebook client that comes with the Nextpeer SDK: a dialog's error. */
package com.nextpeer.android.facebook.android;

public class DialogError extends Throwable {
}
