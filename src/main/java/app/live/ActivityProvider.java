/*
 * Supplies one of MainActivity's view model lookups as a no-argument function. The index is fixed
 * at construction and picks the factory, the store or the creation extras.
 */
package app.live;

import com.valronor.app.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0{
    public final MainActivity mainActivity;
    public final int index;
    public ActivityProvider(MainActivity mainActivity, int i) {
        index = i;
        this.mainActivity = mainActivity;
    }
    @Override
    public final Object invoke() {
        // Indices 0 to 2 and 3 to 5 map to the same three values. Any index outside 0 to 4,
        // including a negative one, falls to default and returns the creation extras; for example,
        // index 7 gives the extras.
        switch (index) {
            case 0: {


         return this.mainActivity.getDefaultViewModelProviderFactory();
            }
            case 1: {


        return this.mainActivity.getViewModelStore();
            }
            case 2: {

         return this.mainActivity.getDefaultViewModelCreationExtras();
            }
            case 3: {


                return this.mainActivity.getDefaultViewModelProviderFactory();
            }

            case 4: {


                return this.mainActivity.getViewModelStore();
            }
            default: {

                return this.mainActivity.getDefaultViewModelCreationExtras();
            }

        }


    }
}
