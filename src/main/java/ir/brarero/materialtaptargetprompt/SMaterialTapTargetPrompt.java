package ir.brarero.materialtaptargetprompt;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Wraps a MaterialTapTargetPrompt.Builder for B4A. The setters only change the builder, and
 * nothing is shown until ShowHint runs. Initialize must come first, or every setter fails on a
 * null builder.
 */
@BA.Version(1.00f)
@BA.ShortName("SMaterialTapTargetPrompt")
@BA.Author("Example Author")
public class SMaterialTapTargetPrompt {
	@BA.Hide
	BA ba;
	@BA.Hide
	MaterialTapTargetPrompt.Builder mttp;
	@BA.Hide
	String EventName;


	public void Initialize(final BA ba,View view,final String EventName){
		this.ba=ba;
		// Lower-cased so it matches the lower-case sub names that subExists and raiseEvent look
		// up. A null name throws here.
		this.EventName=EventName.toLowerCase();


		// The builder is bound to the activity of the calling BA, and the prompt points at the
		// given view.
		mttp= new MaterialTapTargetPrompt.Builder(ba.sharedProcessBA.activityBA.get().activity).setTarget(view);

		}



	public void setPrimaryText(final String text){
		mttp.setPrimaryText(text);
		
	}
	
	public void setSecondaryText(final String text){
		mttp.setSecondaryText(text);
		
	}
	
	/**
	 * Sets whether the prompt should automatically hide when the target is clicked.
	 *
	 * @param autoDismiss Whether the prompt should dismiss on target click.
	 */
	public void SetAutoDismiss(boolean autoDismiss){
		mttp.setAutoDismiss(autoDismiss);
	}
	
	/**
	 * Sets whether the prompt and its parent {@link android.app.Activity} will automatically finish when the prompt is
	 * dismissed due to the detection of the back key event.
	 *
	 * @param autoFinish <code>true</code> if prompt should finish on dismissing, <code>false</code> otherwise.
	 */
	public void SetAutoFinish(boolean autoFinish){
		mttp.setAutoFinish(autoFinish);
	}
	
	/**
	 * Set the colour that will appear within the prompt's focal circle.
	 *
	 * @param focalColour The colour to apply to the prompt's focal area.
	 */
	public void SetFocalColor(int focalColour){
		mttp.setFocalColour(focalColour);
	}
	
	
	/**
	 * Set the colour that will appear in the background within the prompt.
	 *
	 * @param backgroundColour The colour to apply to the background.
	 */
	public void SetBackgroundColor(int backgroundColour){
		mttp.setBackgroundColour(backgroundColour);
	}
	
	
	/**
	 * Set the radius of the prompt's focal circle.
	 *
	 * @param focalRadius The radius in pixels of the focal circle.
	 */
	public void SetFocalRadius(float focalRadius){
		mttp.setFocalRadius(focalRadius);
	}
	
	
	
	/**
	 * Set the icon that will appear in the prompt's focal circle.
	 *
	 * @param iconDrawable The icon to apply.
	 */
	public void SetIcon(BitmapDrawable iconDrawable){
		// This changes the caller's drawable itself. Centre gravity keeps the bitmap at its own
		// size inside the drawable's bounds instead of stretching it.
		iconDrawable.setGravity(Gravity.CENTER);
		mttp.setIconDrawable(iconDrawable);
	}
	
	
	/**
	 * Set the vertical padding between the text view and the focal point.
	 *
	 * @param padding The spacing in pixels.
	 */
	public void SetTextSeperation(float padding){
		mttp.setTextSeparation(padding);
	}
	
	/**
	 * Set the primary text colour within the prompt.
	 *
	 * @param primaryTextColour The colour to apply to the primary text.
	 */
	public void SetPrimaryTextColor(int primaryTextColour){
		mttp.setPrimaryTextColour(primaryTextColour);
	}
	
	/**
	 * Set the secondary text colour within the prompt.
	 *
	 * @param secondaryTextColour The colour to apply to the secondary text.
	 */
	public void SetSecondaryTextColor(int secondaryTextColour){
		mttp.setSecondaryTextColour(secondaryTextColour);
	}
	

	/**
	 * Set the maximum text width in pixels within the prompt.
	 *
	 * @param maxWidth The maximum text width in pixels
	 */
	public void SetMaxTextWidth(float maxWidth){
		mttp.setMaxTextWidth(maxWidth);
	}
	
	public void SetTypeface(TypefaceWrapper typeface){
		mttp.SetTypeface(typeface);
	}
	
	public void ShowHint(){
		
	// Set on every call, replacing the previous listener. Each event is raised only when the
	// matching sub exists, with a null sender.
	mttp.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
				
				@Override
				public void onHidePrompt(MotionEvent e, boolean tappedTarget) {
					if(ba.subExists(EventName+"_promptclick")){
						// tappedTarget is true when the tap landed on the target rather than
						// elsewhere on the prompt.
						ba.raiseEvent(null, EventName+"_promptclick", tappedTarget);
					}
					
				}
				
				@Override
				public void onHidePromptComplete() {
					if(ba.subExists(EventName+"_onhide")){
						ba.raiseEvent(null, EventName+"_onhide");
					}
					
				}
			});
			
		// Builds from whatever the builder holds now, so each call shows a new prompt.
		mttp.show();
		}
}
