package dk.pelvezo.androidbooking;

/**
 * Ids of the bindable properties. The ids are fixed by DataBinderMapperImpl.InnerBrLookup and by
 * the setVariable switches of the *BindingImpl classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int contentDescription = 1;

  public static final int icon = 2;

  public static final int label = 3;

  public static final int left = 4;

  public static final int right = 5;

  public static final int viewModel = 6;
}
