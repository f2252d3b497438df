/*
 * Posts one app notification from a title, a text, a tap intent and an optional image URL. On
 * Android O and later, sendNotification first creates the high-importance channel, then wraps the
 * intent in a PendingIntent and builds the notification. With no URL it posts at once. Otherwise
 * the inner AsyncTask downloads the image off the main thread and posts in onPostExecute, adding a
 * big picture if decoding worked. Every call uses notification id 0 and PendingIntent request code
 * 0, so a newer notification replaces the one showing.
 */
package com.cafe.filmy.firebaseutils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cafe.filmy.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyNotificationManager {
    /**
     * Used for resources, system services and the PendingIntent; the messaging service passes the
     * application context.
     */
    Context mContex;

    public MyNotificationManager(Context mContex) {
        this.mContex = mContex;
    }


    public void sendNotification(String titleNS, String message, Intent intent, String imgUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(titleNS, message);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its extras with this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContex, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The builder's channel id must match the one createNotificationChannel registers, or on
        // Android O and later the notification is not shown.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContex, mContex.getString(R.string.default_notification_channel_id))
                        .setLargeIcon(BitmapFactory.decodeResource(mContex.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(titleNS)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) mContex.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null URL posts right away. Any non-null URL, even an empty one, goes through the
        // download task, which still posts the plain notification if no image can be fetched.
        if (imgUrl == null) {
            notificationManager.notify(0, notificationBuilder.build());
        } else {
            new generatePictureStyleNotification(notificationBuilder, notificationManager).execute(imgUrl);
        }
    }

    /**
     * Registers the channel whose id the builder uses, with the app name as its visible name, high
     * importance, lights, vibration and the default notification sound. It repeats the caller's O
     * check because NotificationChannel exists only from that level.
     */
    private void createNotificationChannel(String titleNS, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String id = mContex.getString(R.string.default_notification_channel_id);
            CharSequence name = mContex.getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);


            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // The channel description is taken from the text of the notification being sent.
            channel.setDescription(message);
            channel.enableLights(true);
            channel.enableVibration(true);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel.setSound(defaultSoundUri, null);

            NotificationManager notificationManager = mContex.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Downloads the image on a background thread and posts on the main thread, using the builder
     * and manager from the sendNotification call that created it.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        NotificationCompat.Builder notificationBuilde;
        NotificationManager notificationManager;

        public generatePictureStyleNotification(NotificationCompat.Builder notificationBuilde
                , NotificationManager notificationManager) {
            this.notificationBuilde = notificationBuilde;
            this.notificationManager = notificationManager;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                connection.disconnect();
                return myBitmap;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A bitmap adds the big-picture style. Without one the same notification is posted
            // plain, so a failed download still shows something.
            if (bitmap != null && notificationManager != null && notificationBuilde != null) {
                notificationBuilde.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap));
                notificationManager.notify(0, notificationBuilde.build());
            } else if (notificationManager != null && notificationBuilde != null) {
                notificationManager.notify(0, notificationBuilde.build());
            }
        }
    }


}
