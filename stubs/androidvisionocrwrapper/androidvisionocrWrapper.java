// Stand-in for the camera OCR B4A library: the text the camera is taken to see is the file ocr.txt in the
// app's internal folder; StartOCRReader raises <event>_scanned_text with it later, and nothing when there is none.
package androidvisionocrwrapper;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class androidvisionocrWrapper {
	public int OCRtextColor, OCRrectangleColor;
	public String OCRInfoMessage;
	private boolean autoFocus, flashlight;
	private BA ba;
	private String event;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_scanned_text";
	}
	public void setUseAutoFocus(boolean value) { autoFocus = value; }
	public void setUseFlash(boolean value) { flashlight = value; }

	public void StartOCRReader() throws java.io.IOException {
		File seen = new File(ba.context.getFilesDir(), "ocr.txt");
		if (!seen.exists()) return;
		final String text = new String(Files.readAllBytes(seen.toPath()), StandardCharsets.UTF_8);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() { ba.raiseEvent(androidvisionocrWrapper.this, event, text); }
		});
	}
}
