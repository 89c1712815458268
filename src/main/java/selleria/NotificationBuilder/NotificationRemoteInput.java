/*
 * Wraps a builder for a reply field attached to a notification, and reads the user's reply back
 * out of the intent that delivers it.
 */
package selleria.NotificationBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("DemoAuthor")
@BA.ShortName("NotificationRemoteInput")
public class NotificationRemoteInput extends AbsObjectWrapper<RemoteInput.Builder>
{
    public void Initialize(BA ba,String ResultKey)
    {
        // GetRemoteInput must be called with the same Key; setLabel sets the text shown to the user.
        setObject(new RemoteInput.Builder(ResultKey));
    }
    public void setLabel(String Label)
    {
        getObject().setLabel(Label);
    }
    public void setChoices(String[] Choices)
    {
        getObject().setChoices(Choices);
    }
    public String GetRemoteInput(Intent Intent,String Key)
    {
        String Results = null;


        Bundle remoteInput = RemoteInput.getResultsFromIntent(Intent);
        // An intent with no results bundle also leaves the result null.
        if (remoteInput != null) {
            try {
                // A missing key makes getCharSequence return null; the resulting
                // NullPointerException is caught, so the method returns null.
                Results = remoteInput
                        .getCharSequence(Key).toString();
            } catch (NullPointerException ex) {

            }
        }

        return Results;
    }
}
