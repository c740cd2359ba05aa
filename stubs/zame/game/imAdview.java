package zame.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the second ad network's banner, a service that is not rebuilt: an empty view.
 */
public class imAdview extends View {
	public imAdview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
