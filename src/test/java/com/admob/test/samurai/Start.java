package com.admob.test.samurai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the game as Android does (App, then TitleActivity), lets the frames
 * run, and prints what the screen holds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(TitleActivity.class).setup();
		// Three seconds of frames, so the tree printed is the scene running after start-up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Running scene:");
		print(CCDirector.sharedDirector().getRunningScene(), "  ");
	}

	/**
	 * Prints one line per node, indented two more spaces per level, with any image, text or action
	 * it has.
	 */
	static void print(CCNode node, String indent) {
		String line = indent + node.getClass().getSimpleName();
		if (node instanceof CCSprite)
			line += " image " + ((CCSprite) node).displayedFrame().name;
		if (node instanceof CCLabel)
			line += " text \"" + ((CCLabel) node).getString() + "\"";
		// Items made without a target have a null selector and show no action.
		if (node instanceof CCMenuItem && ((CCMenuItem) node).getSelector() != null)
			line += " action " + ((CCMenuItem) node).getSelector();
		System.out.println(line);
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}
}
