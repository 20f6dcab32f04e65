/* Stand-in for the Facebook client that comes with the Nextpeer SDK: an error from the service. */
package com.nextpeer.android.facebook.android;

public class FacebookError extends RuntimeException {
}
