/*
 * Click listener for TstActivityFdsw: type 0 empties its editText, and any other value finishes
 * the activity.
 */
package app.ui;

import android.view.View;

import com.Melrivex.laotyping.TstActivityFdsw;

public final class TstClickListener implements View.OnClickListener {
	public final int type;
	public final TstActivityFdsw obj;

	public TstClickListener(TstActivityFdsw tstActivityFdsw, int i) {
		this.type = i;
		this.obj = tstActivityFdsw;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				this.obj.editText.setText("");
				return;
			default:
				this.obj.finish();
				return;
		}
	}
}
