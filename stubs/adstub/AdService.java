// Stand-in for the CSJ and TX ad SDKs, which can't be had here. It serves no real ad: show() puts a
// plain placeholder view, worded as an ad, into the container and reports it shown with eCPM 0,
// since it pays nothing.
package adstub;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdService {
    public interface Listener {
        void onAdShow(int ecpm);
    }

    private final String platform;

    public AdService(String platform) {
        this.platform = platform;
    }

    public void show(ViewGroup container, Listener listener) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告 (" + platform + ")");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFFE082);
        container.removeAllViews();
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(0);
    }
}
