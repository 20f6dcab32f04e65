/* Stand-in for the Nextpeer tournament SDK: what a tournament ends with. */
package com.nextpeer.android;

public class NextpeerTournamentEndData {
}
