package fr.pcsoft.wdjava.ui.drawing.animation;

/**
 * Told when a {@link ReversibleAnimation} starts and when a one-shot one reaches its last frame.
 */
public interface AnimationListener {
	void onAnimationStart(ReversibleAnimation animation);

	void onAnimationEnd(ReversibleAnimation animation);
}
