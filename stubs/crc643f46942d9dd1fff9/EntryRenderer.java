// Stand-in for Xamarin.Forms' generated Android wrapper of its EntryRenderer: an Android view with
// the three constructors that the app's renderers call, and nothing else.
package crc643f46942d9dd1fff9;

public class EntryRenderer
	extends ViewRenderer
{
	/**
	 * Only calls super; Xamarin.Android's generated wrappers also activate the managed peer here.
	 */
	public EntryRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
	}


	public EntryRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}


	public EntryRenderer (android.content.Context context)
	{
		super (context);
	}
}
