/*
 * Opens the system share chooser and reports the package of the app the user picked. launchIntent
 * attaches a broadcast PendingIntent aimed at this app's own package, and when a target is chosen
 * the system sends that broadcast with the chosen component, which the receiver passes to the
 * listener from setResultListener. The receiver only hears it between onStart and onStop, so those
 * calls must bracket the share.
 */
package unnamed

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

class ShareChooserLauncher(private val context: Context) : ExternalIntentLauncher {
   private var shareListener: Function1<in String, Unit>? = null
   var receiverState: ReceiverState? = null

   // Reports the package of the app the user picked in the share chooser.
   private val receiver: BroadcastReceiver = (object: BroadcastReceiver() {
      public override fun onReceive(context: Context, intent: Intent) {
         val extras: Bundle? = intent.extras
         if (extras != null) {
            val componentName: ComponentName = extras.get("android.intent.extra.CHOSEN_COMPONENT") as ComponentName
            val listener: Function1<String, Unit>? = this@ShareChooserLauncher.shareListener
            if (listener != null) {
               val packageName: String = componentName.getPackageName()
               listener.invoke(packageName)
            }

         }

      }
   })

   override fun launchIntent(shareIntent: Intent, title: String) {
      val intent: Intent = Intent("NEWS_IDEAS_SHARE_ACTION").setPackage(this.context.packageName)
      // Mutable on API 31 and later because the system has to add the chosen-component extra to
      // this intent before sending it.
      val pendingIntent: PendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
      val chooserIntent: Intent = Intent.createChooser(shareIntent, title, pendingIntent.getIntentSender())
      this.context.startActivity(chooserIntent)
   }

   override fun setResultListener(onShareListener: ((String)-> Unit)?) {
      this.shareListener = onShareListener
   }

   override fun onStart() {
      // receiverState starts null, so the first onStart registers, and this check keeps repeated
      // onStart calls from registering the receiver twice.
      if (this.receiverState != ReceiverState.REGISTERED) {
         if (Build.VERSION.SDK_INT >= 33) this.context.registerReceiver(this.receiver, IntentFilter("NEWS_IDEAS_SHARE_ACTION"), Context.RECEIVER_NOT_EXPORTED) else this.context.registerReceiver(this.receiver, IntentFilter("NEWS_IDEAS_SHARE_ACTION"))
         this.receiverState = ReceiverState.REGISTERED
      }

   }

   override fun onStop() {
      // Unregistering a receiver that is not registered throws, so this only runs after a matching
      // onStart.
      if (this.receiverState == ReceiverState.REGISTERED) {
         this.context.unregisterReceiver(this.receiver)
         this.receiverState = ReceiverState.UNREGISTERED
      }

   }

   public enum class ReceiverState {
      REGISTERED,
      UNREGISTERED
   }
}
