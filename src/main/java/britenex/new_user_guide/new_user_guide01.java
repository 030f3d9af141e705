package britenex.new_user_guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import britenex.tc.R;

/**
 * First-run guide over a picker: a hint for the lottery kind given by Guide_code (12 quick-3, 0
 * 11-choose-5); a tap anywhere closes it.
 */
public class new_user_guide01 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_user_guide01);
		int code = getIntent().getIntExtra("Guide_code", 0);
		((TextView) findViewById(R.id.guide_text)).setText(code == 12 ? R.string.guide_k3 : R.string.guide_11x5);
		findViewById(R.id.guide_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
