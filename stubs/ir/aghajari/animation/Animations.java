// Stand-in for the Aghajari animation library's list of animations: names of daimajia techniques.
package ir.aghajari.animation;

import com.daimajia.androidanimations.library.Techniques;

public class Animations {
	public Techniques RotateIn() { return Techniques.RotateIn; }
	public Techniques BounceIn() { return Techniques.BounceIn; }
	public Techniques Shake() { return Techniques.Shake; }
}
