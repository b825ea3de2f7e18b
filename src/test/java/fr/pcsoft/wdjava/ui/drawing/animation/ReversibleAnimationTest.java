/*
 * Builds a ReversibleAnimation from a three-frame AnimationDrawable and checks that, with these
 * arguments, it plays the frames forward and then back, each with its own duration, and that start
 * notifies its listener.
 */
package fr.pcsoft.wdjava.ui.drawing.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReversibleAnimationTest {
	@Test
	public void playsTheFramesForwardThenBack() {
		AnimationDrawable source = new AnimationDrawable();
		Drawable[] frames = { new ColorDrawable(1), new ColorDrawable(2), new ColorDrawable(3) };
		for (int i = 0; i < frames.length; i++) {
			// Durations of 10, 20 and 30 ms tell each frame apart in the reversed half.
			source.addFrame(frames[i], 10 * (i + 1));
		}
		// each frame keeps its own duration; the reversed frames follow, down to the first one
		ReversibleAnimation animation = ReversibleAnimation.create(source, -1, true, false, false);
		// 3 forward frames plus 2 back makes 5: the last frame is not repeated at the turn, giving
		// the order 0, 1, 2, 1, 0.
		assertEquals(5, animation.getNumberOfFrames());
		int[] durations = { 10, 20, 30, 20, 10 };
		int[] order = { 0, 1, 2, 1, 0 };
		for (int i = 0; i < durations.length; i++) {
			assertEquals(durations[i], animation.getDuration(i));
			// assertSame shows the reversed frames are the source's own Drawable instances.
			assertSame(frames[order[i]], animation.getFrame(i));
		}

		final List<ReversibleAnimation> started = new ArrayList<ReversibleAnimation>();
		animation.setListener(new AnimationListener() {
			@Override
			public void onAnimationStart(ReversibleAnimation a) {
				started.add(a);
			}

			@Override
			public void onAnimationEnd(ReversibleAnimation a) {
			}
		});
		animation.start();
		// onAnimationStart has already run, exactly once, when start returns.
		assertEquals(1, started.size());
	}
}
