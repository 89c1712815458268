// Stand-in for B4A's Notification object: a status bar notification that opens an activity module with extra Notification_Tag.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	public static final String CHANNEL = "default";
	private boolean sound = true, vibrate = true;

	public void Initialize() {
		Context c = BA.applicationContext;
		NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		setObject(new Notification.Builder(c, CHANNEL).setSmallIcon(c.getApplicationInfo().icon));
	}

	/** A drawable resource name of the app, e.g. "icon". */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		getObject().setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setAutoCancel(boolean value) {
		getObject().setAutoCancel(value);
	}

	/** Title and body; tapping opens activity (a module class) whose starting intent has extra Notification_Tag = tag. */
	public void SetInfo2(BA ba, CharSequence title, CharSequence body, String tag, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		i.putExtra("Notification_Tag", tag);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getObject().setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		getObject().setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject().build());
	}
}
