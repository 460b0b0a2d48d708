// Stand-in for Xamarin.Forms' generated Android wrapper of its ImageRenderer: an Android view with
// the three constructors that the app's renderers call, and nothing else.
package crc643f46942d9dd1fff9;

public class ImageRenderer
	extends ViewRenderer
{
	/**
	 * Only calls super; Xamarin.Android's generated wrappers also activate the managed peer here.
	 */
	public ImageRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
	}


	public ImageRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}


	public ImageRenderer (android.content.Context context)
	{
		super (context);
	}
}
