package widget;

/** Marks a toolbar item-click callback; it declares no methods. */
public interface ItemClickCallback {
}
