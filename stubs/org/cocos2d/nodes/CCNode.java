/*
 * Stand-in for the cocos2d for Android engine's scene-graph node: it keeps its transform, tag, user
 * data, parent, children and scheduled selectors; the director runs the selectors and draws each frame.
 * Nothing is rendered.
 */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Keeps a node's transform, tag, user data and visibility as plain fields in a parent-child tree;
 * addChild and removeChild pass onEnter and onExit down while the node runs, and runSchedules
 * calls scheduled methods by reflection.
 */
public class CCNode {
	protected CGPoint position = CGPoint.zero();
	protected CGPoint anchorPoint = CGPoint.zero();
	protected CGSize contentSize = CGSize.make(0, 0);
	protected float scaleX = 1, scaleY = 1;
	private int tag = -1;
	private Object userData;
	private boolean visible = true;
	private boolean isRunning;
	private CCNode parent;
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final List<String> selectors = new ArrayList<String>();

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public CCNode getParent() {
		return parent;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode addChild(CCNode child) {
		child.parent = this;
		children.add(child);
		if (isRunning) {
			child.onEnter();
			child.onEnterTransitionDidFinish();
		}
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (child.isRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public void cleanup() {
		unscheduleAllSelectors();
		for (CCNode child : children)
			child.cleanup();
	}

	/** Calls the public method of that name, taking the frame's delta, once a frame. */
	public void schedule(String selector) {
		if (!selectors.contains(selector))
			selectors.add(selector);
	}

	public void unscheduleAllSelectors() {
		selectors.clear();
	}

	public void onEnter() {
		isRunning = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnterTransitionDidFinish();
	}

	public void onExit() {
		isRunning = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	public void draw(GL10 gl) {
	}

	void runSchedules(float delta) {
		if (!isRunning)
			return;
		for (String selector : new ArrayList<String>(selectors))
			invoke(this, selector, float.class, delta);
		for (CCNode child : new ArrayList<CCNode>(children))
			child.runSchedules(delta);
	}

	/**
	 * Draws this node and then its children in the order they were added, applying no position,
	 * scale or anchor transform, unlike the engine, which transforms before drawing.
	 */
	void visit(GL10 gl) {
		if (!isRunning || !visible)
			return;
		draw(gl);
		for (CCNode child : new ArrayList<CCNode>(children))
			child.visit(gl);
	}

	protected static void invoke(Object target, String selector, Class<?> type, Object argument) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, argument);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
