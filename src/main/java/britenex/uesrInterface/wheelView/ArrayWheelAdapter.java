package britenex.uesrInterface.wheelView;

import android.content.Context;

/**
 * Items of a wheel taken from an array of strings.
 */
public class ArrayWheelAdapter
{
	private Context context;
	private String[] items;
	private int textSize = 24;

	public ArrayWheelAdapter(Context context, String[] items)
	{
		this.context = context;
		this.items = items;
	}

	public void setTextSize(int textSize)
	{
		this.textSize = textSize;
	}

	/** Text size in scaled pixels. */
	public float getTextSizePx()
	{
		return textSize * context.getResources().getDisplayMetrics().scaledDensity;
	}

	public int getItemsCount()
	{
		return items.length;
	}

	public String getItemText(int index)
	{
		return items[index];
	}
}
