/*
 * Exposes text translation to B4A code under the short name Translate. Each call builds a request
 * with the BaiduTrans, GoogleTrans or YoudaoTrans builder and passes an OnTransSuccess callback.
 * When that callback fires, the translated text is raised as the <prefix>_result event. Initialize
 * must run before any translate call, because every callback reads the ba and eventName fields it
 * stores.
 */
package smm.translate;

import anywheresoftware.b4a.BA;

import com.xd.commander.translatetool.BaiduTrans;
import com.xd.commander.translatetool.GoogleTrans;
import com.xd.commander.translatetool.OnTransSuccess;
import com.xd.commander.translatetool.YoudaoTrans;

@BA.Version(0.01f)

@BA.ShortName("Translate")
@BA.Author("Example Author")
public class translatewrapper {
	private BA ba;
    private String eventName;
    public void Initialize(final BA ba, String eventName) {
        _initialize(ba, eventName);
    }

    @BA.Hide
    public void _initialize(final BA ba, String eventName) {
        this.ba = ba;
        // Lowercased with BA.cul so the raised name matches B4A's lowercase sub names; for the
        // prefix "Trans" the event becomes trans_result. A null eventName throws
        // NullPointerException here.
        this.eventName = eventName.toLowerCase(BA.cul);
		if (this.eventName.length()>0){
		}
		
    }
	@BA.Hide
	public void SimpleBaiduTranslate(String TextToTranslate){
		BaiduTrans.build().with(TextToTranslate).into(new OnTransSuccess(){
				  @Override
				  public void out(String result) {
					  // The ba object is the sender, and the result string is the only event
					  // argument.
					  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
				  }
			  });
	}
	
	public void BaiduTranslate(String AppID,String TextToTranslate, String SrcLanguage, String TargetLanguage){
		// An empty AppID builds the request without setAppId; a null AppID throws
		// NullPointerException before any request starts.
		if (AppID.length()>0){
			BaiduTrans.build().setAppId(AppID).with(TextToTranslate).from(SrcLanguage).to(TargetLanguage).into(new OnTransSuccess(){
					  @Override
					  public void out(String result) {
						  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
					  }
				  });
			}else{
			      BaiduTrans.build().with(TextToTranslate).from(SrcLanguage).to(TargetLanguage).into(new OnTransSuccess(){
							  @Override
							  public void out(String result) {
								  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
							  }
						  });
				
		}

		
	}
	/**
	 * The Google builder takes setFrom/setTo where the Baidu builder takes from/to, and it needs
	 * no app id.
	 */
	public void GoogleTranslate(String TextToTranslate, String SrcLanguage, String TargetLanguage){
		GoogleTrans.build().with(TextToTranslate).setFrom(SrcLanguage).setTo(TargetLanguage).into(new OnTransSuccess(){
				  @Override
				  public void out(String result) {
					  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
				  }
			  });
	}
	public void YoudaoTranslate(String AppID,String TextToTranslate, String SrcLanguage, String TargetLanguage){
		// Same AppID branching as BaiduTranslate, through the Youdao builder.
		if (AppID.length()>0){
			YoudaoTrans.build().setAppId(AppID).with(TextToTranslate).setFrom(SrcLanguage).setTo(TargetLanguage).into(new OnTransSuccess(){
					  @Override
					  public void out(String result) {
						  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
					  }
				  });
			}else{
			      YoudaoTrans.build().with(TextToTranslate).setFrom(SrcLanguage).setTo(TargetLanguage).into(new OnTransSuccess(){
							  @Override
							  public void out(String result) {
								  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
							  }
						  });
				
		}
	}
	
	
	@BA.Hide
	public void SimpleYoudaoTranslate(String TextToTranslate){
		// Hidden like SimpleBaiduTranslate; only the text is set on the builder.
		YoudaoTrans.build().with(TextToTranslate).into(new OnTransSuccess(){
				  @Override
				  public void out(String result) {
					  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
				  }
			  });
	}
	
	@BA.Hide
	public void SimpleGoogleTranslate(String TextToTranslate){
		GoogleTrans.build().with(TextToTranslate).into(new OnTransSuccess(){
				  @Override
				  public void out(String result) {
					  ba.raiseEvent2(ba, false, eventName + "_result", true, result);
				  }
			  });
	}
	
	
	
}
