/*
 * Stores user profile fields, and its getters turn stored codes into display text. birth, a
 * timestamp in seconds with 0 meaning unset, becomes a formatted date or an age band, and almost
 * codes 5, 15, 25 and 35 become range labels or indices 1 to 4. Null or blank text fields become
 * placeholder strings. The getReal* methods return the stored almost, gender and birth values
 * unchanged.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class User extends BaseEntity
{
	private String _id;
	private String name;
	private String nick;
	private String mobile;
	private int gender;
	private int birth; // 保密为0
	private String icon;
	private String auth;
	private int last_loc;
	private ArrayList loc;
	private String tag;
	private String job;
	private String more;
	private int almost;

	public String get_id()
	{
		return this._id == null ? "" : this._id;
	}

	public void set_id(String id)
	{
		this._id = id;
	}

	/**
	 * Returns an empty string for any code other than 5, 15, 25 or 35.
	 */
	public String getAlmost()
	{
		String ret = null;

		switch (this.almost)
		{
		case 5:
			ret = "<10";
			break;
		case 15:
			ret = "10-20";
			break;
		case 25:
			ret = "20-30";
			break;
		case 35:
			ret = ">30";

		}
		return ret == null ? "" : ret;
	}

	/**
	 * Gives the index of the same codes that getAlmost labels, from 1 to 4, or -1 for any other
	 * value.
	 */
	public int getAlmostb()
	{
		switch (this.almost)
		{
		case 5:
			return 1;
		case 15:
			return 2;
		case 25:
			return 3;
		case 35:
			return 4;
		}
		return -1;
	}

	public void setAlmost(int almost)
	{
		this.almost = almost;
	}

	public String getAuth()
	{
		return this.auth;
	}

	public void setAuth(String auth)
	{
		this.auth = auth;
	}

	/**
	 * Multiplying by 1000L widens to long before the multiply, so second timestamps past int range
	 * in milliseconds do not overflow. calendar.get(1), get(2) and get(5) are YEAR, zero-based
	 * MONTH (hence +1) and DAY_OF_MONTH, with month and day zero-padded.
	 */
	public String getBirth()
	{
		if (this.birth == 0)
		{
			return "保密";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.birth * 1000L);
		return calendar.get(1) + "年"
				+ judgeNum(calendar.get(2) + 1) + "月"
				+ judgeNum(calendar.get(5)) + "日";
	}

	/**
	 * Age is the difference of calendar years only, ignoring month and day. It is banded as ≤20 →
	 * 1, ≤30 → 2, ≤40 → 3, ≤50 → 4, otherwise 5, so a difference of 35 gives 3.
	 */
	public int getBirthtime()
	{
		if (this.birth == 0)
		{
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.birth * 1000L);
		int curtime = new Date().getYear() + 1900
				- calendar.get(Calendar.YEAR);
		if (curtime <= 20)
		{
			return 1;
		}
		if (curtime <= 30)
		{
			return 2;
		}

		if (curtime <= 40)
		{
			return 3;
		}

		if (curtime <= 50)
		{
			return 4;
		}

		if (curtime > 50)
		{
			return 5;
		}

		return -1;
	}

	/**
	 * Same year difference as getBirthtime, returned without banding; -1 when birth is 0.
	 */
	public int getBirthtime_nianling()
	{
		if (this.birth == 0)
		{
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.birth * 1000L);
		int curtime = new Date().getYear() + 1900
				- calendar.get(Calendar.YEAR);
		return curtime;
	}

	/**
	 * Only 1 selects the first title; every other value, including 0, gives the second.
	 */
	public String getGender()
	{
		return this.gender == 1 ? "绅士" : "女士";
	}

	public void setGender(int gender)
	{
		this.gender = gender;
	}

	public String getIcon()
	{
		return this.icon;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	/**
	 * Null or whitespace-only text gives the placeholder.
	 */
	public String getJob()
	{
		return this.job == null
				|| StringUtil.isBlank(job.trim()) ? "无描述" : this.job;
	}

	public void setJob(String job)
	{
		this.job = job;
	}

	public int getLast_loc()
	{
		return this.last_loc;
	}

	public void setLast_loc(int loc)
	{
		this.last_loc = loc;
	}

	public ArrayList getLoc()
	{
		return this.loc;
	}

	public void setLoc(ArrayList loc)
	{
		this.loc = loc;
	}

	/**
	 * Only null gives the placeholder; an empty string is returned as is.
	 */
	public String getMobile()
	{
		return this.mobile == null ? "保密" : this.mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getMore()
	{
		return this.more == null
				|| StringUtil.isBlank(more.trim()) ? "无描述" : this.more;
	}

	public void setMore(String more)
	{
		this.more = more;
	}

	public String getName()
	{
		return this.name == null ? "保密" : this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getNick()
	{
		return this.nick;
	}

	public void setNick(String nick)
	{
		this.nick = nick;
	}

	public String getTag()
	{
		return this.tag == null || StringUtil.isBlank(tag.trim()) ? "无" : this.tag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	/**
	 * Pads numbers below 10 with a leading zero, so 7 gives "07".
	 */
	private String judgeNum(int num)
	{
		String ret;
		if (num < 10)
		{
			ret = "0" + num;
		}
		else
		{
			ret = "" + num;
		}
		return ret;
	}

	public int getRealAlmost()
	{
		return almost;
	}

	public int getRealGender()
	{
		return gender;
	}

	public int getRealBirth()
	{
		return birth;
	}

	public void setBirth(int birth)
	{
		this.birth = birth;
	}
}
