package wellatia;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * {@link ViewOutlineProvider} implementation that updates the view's outline to match the drawable
 * contents
 * @see com.google.android.material.chip
 */
public class WellaTiaProvider extends ViewOutlineProvider {

	public final Chip chip;

	public WellaTiaProvider(Chip chip) {
		this.chip = chip;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void getOutline(View view, Outline outline) {

		// Delegates the outline to the chip's drawable. With no drawable, the outline is made
		// fully transparent rather than left unset.
		com.google.android.material.chip.a_2 drawable = chip.j;

		if (drawable != null) {
			drawable.getOutline(outline);
		} else {
			// No drawable: hide the outline
			outline.setAlpha(0.0f);
		}
	}
}
