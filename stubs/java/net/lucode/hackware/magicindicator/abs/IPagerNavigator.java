package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator (not served on Maven Central): what a MagicIndicator shows and forwards page events to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
