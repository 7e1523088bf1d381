/*
 * Collects a feedback message and hands it to an email app through a chooser. The recipient and
 * subject are prefilled, and the instruction line follows the lang_pref preference. The send
 * button checks the body before building an ACTION_SEND intent. All views and the preference store
 * are bound in onCreate, before the click listener can run.
 */
package org.obriza.ekadashijagaran;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MailActivity extends Activity {

	Context context;

		private EditText recipient;
		private EditText subject;
		private EditText body;
		private TextView showInstruction;
		SharedPreferences preferences;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			setContentView(R.layout.mail_layout);
			context = this;

			recipient = findViewById(R.id.recipient);
			subject = findViewById(R.id.subject);
			body = findViewById(R.id.body);
			showInstruction = findViewById(R.id.show);
			Button sendMail = findViewById(R.id.sendEmail);

			recipient.setText("apps@sample-hall.example");
			subject.setText("Subject: Ekadashi Jagran");
			// Removing the key listener stops keyboard editing of the subject, so the fixed
			// subject is what gets sent.
			subject.setKeyListener(null);

			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			// lang_pref defaults to lang_guj, so when no choice is saved the Gujarati line shows
			// in the bold BGOT.TTF asset font. lang_eng shows English instead, and any other value
			// leaves the layout's own text.
			if(preferences.getString("lang_pref","lang_guj").equals("lang_guj")){

				Typeface face = Typeface.createFromAsset(context.getAssets(),"BGOT.TTF");
				showInstruction.setText(":- \ufffd{khku \ufffdr\ufffd\ufffdk\ufffd y{khk {kxu {w\ufffd\ufffd\ufffdk\ufffd Au. -:");
				showInstruction.setTypeface(face,Typeface.BOLD);
			}else if(preferences.getString("lang_pref","lang_guj").equals("lang_eng")){
				showInstruction.setText(" :- Your feedback is important for us -:");
			}


			sendMail.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					// An empty body shows a toast and sends nothing. The body is cleared
					// afterwards in both cases, including after a message has been handed off.
					if (body.getText().toString().isEmpty()) {
						Toast.makeText(context, "Message should not be an empty", Toast.LENGTH_SHORT).show();
					}else{
					sendEmail();
					}
					body.setText("");

				}
			});
		}

		protected void sendEmail() {
			String[] TO = {recipient.getText().toString()};
			Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
			// setType also clears the mailto data passed to the constructor, so apps are matched
			// on the message/rfc822 type.
			emailIntent.setType("message/rfc822");

			emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
			emailIntent.putExtra(Intent.EXTRA_TEXT, body.getText().toString());

			try {
				startActivity(Intent.createChooser(emailIntent, "Choose an email client from..."));

			}
			catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "No email client installed.", Toast.LENGTH_LONG).show();
			}
		}

}
