/*
 * Shows a full-screen about page that keeps the screen awake. It builds one fixed HTML string and
 * renders it in the WebView from screen_about_layout. The page has centered headings, justified
 * text, two bundled images and two outbound links. All of this happens once in onCreate, and the
 * view reference is the only state kept.
 */
package org.obriza.ekadashijagaran;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AboutActivity extends Activity{
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws. That is why the no-title request and the full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This is a window flag, so the screen stays on only while this window is showing; it does
        // not change a device setting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.screen_about_layout);

		// webView1 must exist in screen_about_layout, because findViewById returns null otherwise
		// and the load calls below would throw.
		webView = findViewById(R.id.webView1);
		// A String containing HTML formatted text

		String html = "<html><body><h3 style=\"text-align:center;\">Published With The Due Blessings Of:</h3>"
				+ "<p style=\"text-align:center;text-color:blue\">H.H. Acharya Maharaj 1008<br>Jane Example,<br>Shree NarNarayan Dev Desh Diocese, Ahmedabad</P>"
				+ "<h3 style=\"text-align:center;\">Published by:</h3>"
				+ "<p style=\"text-align:center;\"><img src=\"file:///android_asset/image/bhujlogo.png\"  style=\"max-height:100%;max-width:100%;\">"
				+ "<p style=\"text-align:center;\">Example Community Hall<br>Exampletown<br>Under Sample Mother Hall<br>"
				+ "<p style=\"text-align:center;\">John Sample<p style=\"text-align:justify;\">"
				+ "One who observes the vow of Ekadashi Jagaran, attains the blessing of the Lord Swaminarayan and has the glimpse of Nanarayana dev Sample Mother Hall established by the Lord himsel "
				+ "Ekadashi ( the eleventh day of every lunar half month ) is a religious vow performed by keeping awake at night up to some time, so if one does not keep oneself awake on the day the vow is considered incomplete. The Lord Swaminarayan has ordered to observe this vow to all his followers.<p style=\"text-align:justify;\"> "
				+ "The Sample Mother Hall and its all followers observe this vow by keeping awake themselves at night wherever they are on this day. It has been traditionally decided that on this day of keeping awake, the kirtans ( musical songs and hymns of devotion ) of the cotemporary saints of the Lord Swaminarayan should be recited with melodious tunes."
				+ "<p style=\"text-align:justify;\">This application contains the famous Kirtans of Ekadashi Jagaran sung in Sample Mother Hall and the Swaminarayan sect. Example Community Hall  Exampletown ( under Sample Mother Hall ) has got this application prepared on the occasion of its 60th festival. This application also contains the letter of Alex Placeholder and janamangala."
				+ "<p style=\"text-align:justify;\">This app is done witht the blessing of  Jane Example and Mahant swamiji of Sample Mother Hall with all its saints as well as followers of swaminarayan sampraday.."
				+ "<p style=\"text-align:justify;\">A person becomes capable to reach the noblest aims of life by having the glimpse of the Lord Swaminarayan and keeping awake himself on the holy Ekadashi day. Example Community Hall  Exampletown hopes that all the followers of the Lord Swaminarayan and Sample Mother Hall will achieve the advantage of this application of Ekadashi Jagaran."
				+ "<p style=\"text-align:center;\"><a href=\"http://sample-hall.example/\" style=\"color:orange;\">www.sample-hall.example</a>"
				+ "</p><p style=\"text-align:center;\"><a href=\"https://play.google.com/store/apps/developer?id=Sample%20Mother%20Hall&hl=en/\" style=\"text-align:center;\">"
				+ "<img src=\"file:///android_asset/image/more.png\"  style=\"max-height:100%;max-width:100%;\"></a>"
				+ "</p></body></html>";

		String mimetype = "text/html";
		String encoding = "UTF-8";
		// This first load is superseded by the call below, and the later call decides what the
		// view ends up showing.
		webView.loadData(html, mimetype, encoding);

		webView.loadDataWithBaseURL("file:///android_asset/", html, mimetype, "utf-8", null);

		// The chrome client only forwards progress to the default handling, so page progress has
		// no visible effect on this screen.
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {

				super.onProgressChanged(view, progress);
			}
		});
	}

}
