package q.rorbin.verticaltablayout;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int indicator_color = 2130903455;

    public static final int indicator_corners = 2130903456;

    public static final int indicator_gravity = 2130903459;

    public static final int indicator_width = 2130903471;

    public static final int tab_height = 2130904070;

    public static final int tab_margin = 2130904071;

    public static final int tab_mode = 2130904072;
  }

  public static final class color {
    private color() {}

    public static final int colorAccent = 2131034165;

    public static final int colorPrimary = 2131034168;

    public static final int colorPrimaryDark = 2131034169;
  }

  public static final class drawable {
    private drawable() {}

    public static final int man_01_none = 2131165312;

    public static final int man_01_pressed = 2131165313;

    public static final int man_02_none = 2131165314;

    public static final int man_02_pressed = 2131165315;

    public static final int man_03_none = 2131165316;

    public static final int man_03_pressed = 2131165317;

    public static final int man_04_none = 2131165318;

    public static final int man_04_pressed = 2131165319;
  }

  public static final class id {
    private id() {}

    public static final int fill = 2131230946;

    public static final int fixed = 2131230955;

    public static final int left = 2131231048;

    public static final int right = 2131231193;

    public static final int scrollable = 2131231218;
  }

  public static final class layout {
    private layout() {}

    public static final int item_qtabview = 2131427393;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131623975;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] VerticalTabLayout = { 
      2130903455, 2130903456, 2130903459, 2130903471, 2130904070, 2130904071,
      2130904072, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197,
      2130904198, 2130904199          };

    public static final int VerticalTabLayout_indicator_color = 0;

    public static final int VerticalTabLayout_indicator_corners = 1;

    public static final int VerticalTabLayout_indicator_gravity = 2;

    public static final int VerticalTabLayout_indicator_width = 3;

    public static final int VerticalTabLayout_tab_height = 4;

    public static final int VerticalTabLayout_tab_margin = 5;

    public static final int VerticalTabLayout_tab_mode = 6;

    public static final int VerticalTabLayout_vtl_indicator_color = 7;

    public static final int VerticalTabLayout_vtl_indicator_corners = 8;

    public static final int VerticalTabLayout_vtl_indicator_gravity = 9;

    public static final int VerticalTabLayout_vtl_indicator_width = 10;

    public static final int VerticalTabLayout_vtl_tab_height = 11;

    public static final int VerticalTabLayout_vtl_tab_margin = 12;

    public static final int VerticalTabLayout_vtl_tab_mode = 13;
  }
}
