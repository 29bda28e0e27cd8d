package dgca.verifier.app.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "si.nijz.covid.verifier.prod.anon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "accCustom";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.9-acc";
}
