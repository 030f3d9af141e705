package britenex.trend;

import android.widget.TextView;

/**
 * The statistics cells of the K3 sum trend's footer: times drawn, longest miss and longest run
 * of each sum 3-18.
 */
public class FooterHolder {

	TextView openText01, openText02, openText03, openText04, openText05, openText06, openText07, openText08, openText09, openText10, openText11, openText12, openText13, openText14, openText15, openText16;

	TextView maxMiss01, maxMiss02, maxMiss03, maxMiss04, maxMiss05, maxMiss06, maxMiss07, maxMiss08, maxMiss09, maxMiss10, maxMiss11, maxMiss12, maxMiss13, maxMiss14, maxMiss15, maxMiss16;

	TextView maxSeries01, maxSeries02, maxSeries03, maxSeries04, maxSeries05, maxSeries06, maxSeries07, maxSeries08, maxSeries09, maxSeries10, maxSeries11, maxSeries12, maxSeries13, maxSeries14, maxSeries15, maxSeries16;

	public FooterHolder(Lottery_char_hzzh activity) {
	}
}
