// Stand-in for B4A's File object: files in a folder, where the folder "AssetsDir" means the APK's assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";
	/** The folder of unpacked assets in a debug build; there is none here, so assets come from the APK. */
	public static String virtualAssetsFolder = null;

	public static String getDirAssets() { return ASSETS; }
	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	public static String Combine(String dir, String fileName) { return new java.io.File(dir, fileName).toString(); }
	public static String getUnpackedVirtualAssetFile(String fileName) { return fileName; }

	public static boolean Exists(String dir, String fileName) {
		if (!dir.equals(ASSETS)) return new java.io.File(dir, fileName).exists();
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = open(dirSource, fileSource); OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		}
	}
	/** The lines of a text file (UTF-8), without their line ends. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), "UTF-8"))) {
			for (String line; (line = r.readLine()) != null; ) list.Add(line);
		}
		return list;
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}
}
