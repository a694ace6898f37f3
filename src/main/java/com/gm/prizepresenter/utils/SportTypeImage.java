/*
 * Maps a SportType to an image resource id, returning the small mipmap icon when isCircle is true
 * and the matching _sl drawable otherwise.
 */
package com.gm.prizepresenter.utils;

import com.gm.prizepresenter.R;
import com.gm.prizeutils.SportType;

public class SportTypeImage {
    /**
     * sportType must be non-null, since a switch on a null enum throws NullPointerException. Each
     * case returns its mipmap or drawable id depending only on isCircle.
     */
    public static int getSportImage(SportType sportType, boolean isCircle) {
        switch (sportType) {
            case RUNNING:
                return isCircle ? R.mipmap.run_small : R.drawable.run_sl;
            case WALK:
                return isCircle ? R.mipmap.walk_small : R.drawable.walk_sl;
            case BIKING:
                return isCircle ? R.mipmap.cycling_small : R.drawable.cycling_sl;
            case TREADMILL:
                return isCircle ? R.mipmap.yoga_small : R.drawable.yoga_sl;
            case FREE_TRAINING_FOR_SPINNING_BIKE:
                return isCircle ? R.mipmap.indoor_small : R.drawable.indoor_run_sl;
            case RUNNING_FOR_MOUNTAINEERING:
                return isCircle ? R.mipmap.montain_small : R.drawable.mountain_sl;
            case RUNNING_FOR_ON_FOOT:
                return isCircle ? R.mipmap.hiking_small : R.drawable.hiking_sl;
            case FREE_TRAINING:
                return isCircle ? R.mipmap.rope_small : R.drawable.rope_skipp_sl;
            case FREE_TRAINING_FOR_FOOTBALL:
                return isCircle ? R.mipmap.football_small : R.drawable.football_sl;
            case FREE_TRAINING_FOR_BASKETBALL:
                return isCircle ? R.mipmap.basketball_small : R.drawable.basketball_sl;
            case FREE_TRAINING_FOR_TENNIS:
                return isCircle ? R.mipmap.freetraining_small : R.drawable.free_train_sl;
            case FREE_TRAINING_FOR_BADMINTON:
                return isCircle ? R.mipmap.badminton_small : R.drawable.badminton_sl;
            // Any SportType not listed above falls back to the running images.
            default:
                return isCircle ? R.mipmap.run_small : R.drawable.run_sl;
        }
    }

}
