/*
 * Ids of the bindable names that data binding uses in setVariable and notifyPropertyChanged,
 * numbered in alphabetical order of name.
 */
package ua.com.wl.dlp;

public class BR {
  /**
   * Zero stands for every property at once. Refer to ids by their constant, since a new name
   * shifts the numbers of the names after it.
   */
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int dateTime = 2;
  public static final int fragment = 3;
  public static final int holder = 4;
  public static final int is12HourFormat = 5;
  public static final int isActive = 6;
  public static final int isBookingAllowed = 7;
  public static final int isCharityAllowed = 8;
  public static final int item = 9;
  public static final int message = 10;
  public static final int onActionListener = 11;
  public static final int onRetryListener = 12;
  public static final int pagingUiState = 13;
  public static final int preOrderNumber = 14;
  public static final int showInfoBlock = 15;
  public static final int subTitle = 16;
  public static final int title = 17;
  public static final int uiState = 18;
  public static final int useProhibitedLocale = 19;
  public static final int useWhiteSpaceFilter = 20;
  public static final int viewModel = 21;
  public static final int visibility = 22;
}
