package fr.pcsoft.wdjava.ui.drawing.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <p>
 * An extension of the AnimationDrawable class. This drawable is specially designed with playing the animation forward and then inversed.
 * </p>
 * 
 */
public class ReversibleAnimation extends AnimationDrawable {
	private AnimationListener listener;
	private boolean reverse;
	private boolean framesReversed;

	private static Field currentIndexField, runningField, animatingField;
	private static Method setFrameMethod;

	static {
		// charger la méthode de récupération de la frame courante
		try {
			currentIndexField = DrawableContainer.class
					.getDeclaredField(decodeString(toChars("")));
			currentIndexField.setAccessible(true);
		} catch (Exception e) {
			DebugLog.logError(decodeString(toChars("")), e);
		}

		// charger la méthode de changement de frame
		try {
			setFrameMethod = AnimationDrawable.class
					.getDeclaredMethod(
							decodeString(toChars("")),
							new Class<?>[] { int.class, boolean.class,
									boolean.class });
			setFrameMethod.setAccessible(true);
		} catch (Exception e) {
			DebugLog.logError(decodeString(toChars("")), e);
		}

		// charger le champ runningField
		try {
			runningField = AnimationDrawable.class
					.getDeclaredField(decodeString(toChars("")));
			runningField.setAccessible(true);
		} catch (Exception e) {
			DebugLog.logError(decodeString(toChars("")), e);
		}

		// charger le champ animatingField
		try {
			animatingField = AnimationDrawable.class
					.getDeclaredField(decodeString(toChars("")));
			animatingField.setAccessible(true);
		} catch (Exception e) {
			DebugLog.logError(decodeString(toChars("")), e);
		}
	}

	/**
	 * Creates an empty animation.
	 */
	public ReversibleAnimation() {
		super();
		reverse = false;
		framesReversed = false;
	}

	/**
	 * Creates an animation drawable from the given frames.
	 * 
	 * @param frames
	 *            Frames of the animation.
	 * @param duration
	 *            The duration of each frame.
	 * @param reversedFrames
	 *            Whether to append the frames in reverse order.
	 * @param playReversed
	 *            Whether to play the animation in reverse mode.
	 * @param infinite
	 *            Whether the animation is infinite or one-shot.
	 */
	public ReversibleAnimation(Drawable[] frames, int duration,
			boolean reversedFrames, boolean playReversed, boolean infinite) {
		super();
		reverse = false;
		framesReversed = false;

		for (Drawable frame : frames) {
			addFrame(frame, duration);
		}

		setOneShot(!infinite);
		setReverse(playReversed);
		if (reversedFrames) {
			addReversedFrames();
		}

		// initialise starting frame, since setReverse doesn't do it firmly
		selectDrawable(playReversed ? getNumberOfFrames() - 1 : 0);
	}

	/**
	 * <p>
	 * Creates a ReversibleAnimation from the frames of another animation.
	 * </p>
	 * <p>
	 * If the source is a ReversibleAnimation instance with reversed frames, one should be de-reversed, so frames wouldn't be twice more then it should
	 * be!
	 * </p>
	 * 
	 * @param source
	 *            The source animation.
	 * @param duration
	 *            The duration of each frame, or a negative value to take it from the source.
	 * @param reverse
	 *            Whether to play the animation in reverse mode.
	 * @param reversedFrames
	 *            Whether to add the extra frames creation.
	 * @param infinite
	 *            Whether the animation is infinite or one-shot.
	 * @return An instance of ReversibleAnimation Drawable.
	 */
	public static final ReversibleAnimation create(AnimationDrawable source,
			int duration, boolean reversedFrames, boolean reverse,
			boolean infinite) {
		ReversibleAnimation animation = new ReversibleAnimation();
		int frameCount = source.getNumberOfFrames();

		// ajouter les frames
		if (source instanceof ReversibleAnimation
				&& ((ReversibleAnimation) source).framesReversed) {
			if (reversedFrames) {
				animation.framesReversed = true;
				reversedFrames = false;
			} else {
				frameCount = (frameCount / 2) + 1;
			}
		}

		for (int i = 0; i < frameCount; ++i) {
			animation.addFrame(source.getFrame(i), duration < 0 ? source.getDuration(i) : duration);
		}

		animation.setOneShot(!infinite);
		animation.setReverse(reverse);

		if (reversedFrames) {
			animation.addReversedFrames();
		}

		animation.selectDrawable(reverse ? animation.getNumberOfFrames() - 1
				: 0);
		return animation;
	}

	/**
	 * Calls the hidden frame setter of AnimationDrawable through reflection, and clears the animating flag when not animating.
	 */
	private void setFrame(int frame, boolean unschedule, boolean animate) {
		try {
			setFrameMethod.invoke(this, frame, unschedule, animate);
		} catch (Exception e) {
			DebugLog.logError(encodedStrings[2], e);
		}

		if (!animate) {
			try {
				animatingField.set(this, false);
			} catch (Exception e) {
				DebugLog.logError(encodedStrings[3], e);
			}
		}
	}

	/**
	 * Advances the current frame, and notifies the listener when a one-shot animation reaches its end.
	 * 
	 * @param unschedule
	 *            Value passed as the second argument of setFrame.
	 */
	private void advanceFrame(boolean unschedule) {
		int next = getCurrentIndex() + (reverse ? -1 : 1);
		int total = getNumberOfFrames();
		boolean done = isOneShot() && (reverse ? next <= 0 : next >= total - 1);

		if (!isOneShot()) {
			if (next >= total) {
				next = 0;
			} else if (next < 0) {
				next = total - 1;
			}
		}

		setFrame(next, unschedule, !done);

		if (listener != null && done) {
			listener.onAnimationEnd(this);
		}
	}

	private static final String decodeString(char[] arr) {
		int i = 0;
		int j = arr.length;
		while (j > i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 32;
				break;
			case 1:
				key = 49;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 76;
				break;
			default:
				key = 13;
				break;
			}
			arr[i] = (char) (arr[i] ^ key);
			i++;
		}
		return new String(arr).intern();
	}

	private static final char[] toChars(final String src) {
		char[] str = src.toCharArray();
		if (str.length == 1) {
			str[0] = (char) (str[0] ^ 13);
		}
		return str;
	}

	/**
	 * Gets the current frame index.
	 * 
	 * @return The current frame index, beginning in 0.
	 */
	public int getCurrentIndex() {
		try {
			return  (Integer) currentIndexField
					.get(this);
		} catch (Exception e) {
			DebugLog.logError(encodedStrings[0], e);
		}
		return 0;
	}

	/**
	 * Sets the listener of this AnimationDrawable, meant ot toggle events.
	 * 
	 * @param listener
	 *            The listener, an instance of {@link AnimationListener}, and should be implemented by user.
	 */
	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Changes the playing direction of the animation.
	 * 
	 * @param reverse
	 *            Whether to play the animation in reverse mode, or not.
	 */
	public void setReverse(boolean reverse) {
		if (this.reverse == reverse) {
			return;
		}

		boolean started = isRunning();
		if (started) {
			stop();
		}

		this.reverse = reverse;

		if (started) {
			start();
		}
	}

	/**
	 * Appends the frames in reverse order to the frames list, so the animation plays forward then backward.
	 */
	public void addReversedFrames() {
		if (framesReversed) {
			return;
		}

		int i = getNumberOfFrames() - 2;
		int j = isOneShot() ? 0 : 1;

		for (; i >= j; --i) {
			addFrame(getFrame(i), getDuration(i));
		}

		framesReversed = true;
	}

	/**
	 * Checks if this animation's frames are reversed.
	 * 
	 * @return True if the frames were reversed, of false otherwise.
	 */
	public boolean hasReversedFrames() {
		return framesReversed;
	}

	/**
	 * Gets the currently assigned listener of this Drawable.
	 * 
	 * @return The listener.
	 */
	public final AnimationListener getListener() {
		return listener;
	}

	/**
	 * Checks if this animation is playing in reverse mode.
	 * 
	 * @return True if the animation is being played reversed.
	 */
	public boolean isReverse() {
		return reverse;
	}

	@Override
	public void run() {
		advanceFrame(false);
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		return super.setVisible(visible, false);
	}

	@Override
	public void start() {
		if (isRunning()) {
			stop();
		}

		if (isRunning() || !isVisible()) {
			return;
		}

		try {
			runningField.set(this, true);
		} catch (Exception e) {
			DebugLog.logError(encodedStrings[1], e);
		}

		if (listener != null) {
			listener.onAnimationStart(this);
		}

		int frame = 0;
		if (reverse) {
			frame = getNumberOfFrames() - 1;
		}

		setFrame(frame, false, (getNumberOfFrames() > 1 || !isOneShot()));
	}

	private static final String[] encodedStrings = new String[] {
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),};
}
