/*
 * Holds a paged category listing. The outer object carries paging counters and a success flag,
 * Data holds the category text and its list of Streams, and each Streams entry may point to a
 * Thumbnail with a size and URL. No field has a serialized-name annotation, and there are no
 * setters or constructors, so the fields can only be filled by reflection, which must match these
 * capitalised names exactly.
 */
package uk.co.veldarex.app.model.api.models;

import java.util.List;

/**
 * Bctv Category List
 */
public class BctvCategoryListResult
{
	/**
	 * The field has the same name as its type. Java tells them apart by context, so getData
	 * returns the nested Data class.
	 */
	private Data Data;
	private int TotalPages;
	private int TotalCount;
	private int End;
	private int Start;
	private int PerPage;
	private int Page;
	private boolean Success;

	public Data getData()
	{
		return Data;
	}

	public int getTotalPages()
	{
		return TotalPages;
	}

	public int getTotalCount()
	{
		return TotalCount;
	}

	public int getEnd()
	{
		return End;
	}

	public int getStart()
	{
		return Start;
	}

	public int getPerPage()
	{
		return PerPage;
	}

	public int getPage()
	{
		return Page;
	}

	/**
	 * Returns the raw flag only; nothing in this class checks it before the other getters return
	 * their values.
	 */
	public boolean getSuccess()
	{
		return Success;
	}

	public static class Data
	{
		private List<Streams> Streams;
		private int TotalCount;
		private String Category;
		private boolean HasSummary;
		private String Summary;
		private String Title;

		public List<Streams> getStreams()
		{
			return Streams;
		}

		public int getTotalCount()
		{
			return TotalCount;
		}

		public String getCategory()
		{
			return Category;
		}

		public boolean getHasSummary()
		{
			return HasSummary;
		}

		public String getSummary()
		{
			return Summary;
		}

		public String getTitle()
		{
			return Title;
		}
	}

	public static class Streams
	{
		private String FormattedUpdateDate;
		private String FlagText;
		private boolean IsPaid;
		private String Entitlements;
		private String UpdateDate;
		private String DateAdded;
		/**
		 * Stored apart from the Thumbnail object, and this class does not tie one to the other, so
		 * the flag and the object are read separately.
		 */
		private boolean HasThumbnail;
		private Thumbnail Thumbnail;
		private String Title;
		private String Identifier;
		private int Id;

		public String getFormattedUpdateDate()
		{
			return FormattedUpdateDate;
		}

		public String getFlagText()
		{
			return FlagText;
		}

		public boolean getIsPaid()
		{
			return IsPaid;
		}

		public String getEntitlements()
		{
			return Entitlements;
		}

		public String getUpdateDate()
		{
			return UpdateDate;
		}

		public String getDateAdded()
		{
			return DateAdded;
		}

		public boolean getHasThumbnail()
		{
			return HasThumbnail;
		}

		public Thumbnail getThumbnail()
		{
			return Thumbnail;
		}

		public String getTitle()
		{
			return Title;
		}

		public String getIdentifier()
		{
			return Identifier;
		}

		public int getId()
		{
			return Id;
		}
	}

	public static class Thumbnail
	{
		private int Height;
		private int Width;
		private String Url;

		public int getHeight()
		{
			return Height;
		}

		public int getWidth()
		{
			return Width;
		}

		public String getUrl()
		{
			return Url;
		}
	}
}
