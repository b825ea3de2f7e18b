/*
 * Holds a minimum length, a maximum length and a settable position for a range of an InputMask; of
 * the constructor's arguments only max and min are kept, and position starts at 0.
 */
package fr.pcsoft.wdjava.ui.filter;

class MaskRange {
	final InputMask owner;

	private int position,maxLength,minLength;
	public MaskRange(InputMask rangedMask,String text,int index,int max,int min) {
		owner = rangedMask;
		position = 0;
		maxLength = 15;
        minLength = 0;
        maxLength=max;
        minLength=min;
	}
	public int getMinLength() {
		return minLength;
	}
	public void setPosition(int newPosition) {
		position = newPosition;
	}
	public int getMaxLength() {
		return maxLength;
	}
	public int getPosition() {
		return position;
	}
}
