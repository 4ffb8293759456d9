/*
 * Prints resource ids in hex, checks that the Banner styleable's delay_time slot equals
 * R.attr.delay_time, and reports the build variant from BuildConfig.
 */
import com.obtemex.system.BuildConfig;
import com.obtemex.system.R;

/** What app code does with the library: resource ids, a custom view's attribute, the build flag. */
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("layout activity_main = 0x%08x%n", R.layout.activity_main);
        System.out.printf("string app_name = 0x%08x%n", R.string.app_name);
        // Indexing the styleable array with its index constant yields that attribute's id.
        int delayTime = R.styleable.Banner[R.styleable.Banner_delay_time];
        System.out.printf("Banner delay_time attr = 0x%08x (R.attr.delay_time: %b)%n",
                delayTime, delayTime == R.attr.delay_time);
        if (BuildConfig.DEBUG) {
            System.out.println("debug build");
        } else {
            System.out.println("release build");
        }
    }
}
