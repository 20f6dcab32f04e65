/* Stand-in for the Nextpeer tournament SDK: what a tournament starts with. */
package com.nextpeer.android;

public class NextpeerTournamentStartData {
}
