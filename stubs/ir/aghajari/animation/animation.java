// Stand-in for the Aghajari animation B4A library: plays a daimajia androidanimations technique on a view.
package ir.aghajari.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class animation {
	private Techniques technique;
	private long duration = 1000;

	public void initialize(Techniques technique) { this.technique = technique; }
	public Animations getAnimations() { return new Animations(); }
	public void duration(long milliseconds) { duration = milliseconds; }
	public void play(View view) { YoYo.with(technique).duration(duration).playOn(view); }
}
