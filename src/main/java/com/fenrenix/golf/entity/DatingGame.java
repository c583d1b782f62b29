/*
 * Golf game entity kept in t_dating_game in two forms at once: flat columns for the course, the
 * owner (suffix 0) and up to three participants (suffixes 1 to 3), plus the whole object as JSON
 * in game_json. The @Keys list names exactly those flat columns. fillContentValues writes both
 * forms and also works out how the logged-in user relates to the game. fromCursor rebuilds a
 * complete object from the JSON alone, while FetchContent fills the site, owner and participants
 * of an existing instance from the flat columns.
 */
package com.fenrenix.golf.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Keys;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.db.ContentEntity2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 赛事对象
 */
@Keys(fields = {"game_place_name", "game_place_type", "game_place_id", "game_place_city", "game_id0", "game_id1", "game_id2", "game_id3", "game_icon0", "game_icon1", "game_icon2", "game_icon3", "game_nick0", "game_nick1", "game_nick2", "game_nick3", "game_name0", "game_name1", "game_name2", "game_name3", "game_gender0", "game_gender1", "game_gender2", "game_gender3", "game_birth0", "game_birth1", "game_birth2", "game_birth3", "game_job0", "game_job1", "game_job2", "game_job3", "game_almost0", "game_almost1", "game_almost2", "game_almost3", "game_tag0", "game_tag1", "game_tag2", "game_tag3", "game_mobile0", "game_mobile1", "game_mobile2", "game_mobile3", "game_more0", "game_more1", "game_more2", "game_more3", "game_reason1", "game_reason2", "game_reason3", "game_allow1", "game_allow2", "game_allow3", "game_allowed_participant_number", "game_contains_me", "game_json", "sync_tag"})
@Table(name = "t_dating_game")
public class DatingGame extends BaseEntity implements ContentEntity2
{
	@Column
	public String _id; // ID
	@Column
	public String car;
	@Column
	public long changeAt;
	@Column
	public boolean canceled;
	@Column
	public long createdAt;
	@Column
	public String date;
	@Column
	public String expect; // 球员等级
	@Column
	public String gamble; // 赌注(奖项)
	@Column
	public String memo; // 备注(赛事说明)
	@Column
	public String number;
	@Column
	public String pay;
	@Column
	public String price; // 价格
	@Column
	public String priceType; // 价格类型
	// Like owner below, created here rather than left null, because FetchContent and
	// fillContentValues call through it without a null check.
	public Site site = new Site(); // 球场
	public User owner = new User(); // 发布组队信息的用户
	// Typed, so Gson reads each element as a Participant; it is still cast when read or written.
	public ArrayList<Participant> participants = new ArrayList<Participant>(); // 参与这个赛事的人

	/**
	 * 从数据库指定的游标位置中创建DatingGame实体
	 * 
	 * @param cursor
	 * @return DatingGame实体
	 */
	public static DatingGame fromCursor(Cursor cursor)
	{
		// Reads only the game_json column and lets gson build the whole object, including
		// participants past the third that the flat columns cannot hold. Any exception, such as
		// malformed JSON, is printed and turned into a null result, so callers must check for
		// null.
		DatingGame result = null;
		try
		{
			String json = cursor.getString(cursor.getColumnIndex("game_json"));
			result = (DatingGame) gson.fromJson(json, DatingGame.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	// Turns the stored allow flag back into a boolean: 0 gives false and any other value, not just
	// 1, gives true.
	private boolean transformToboolean(int allow)
	{
		if (allow == 0)
			return false;
		else
		{
			return true;
		}

	}

	// Unlike fromCursor, works from the flat columns, catches nothing, and appends to this
	// instance's participants instead of replacing the list. Numeric columns are read as strings
	// and parsed, so a null or non-numeric value throws NumberFormatException out of this method.
	@Override
	public void FetchContent(Cursor cursor)
	{
		this.site.setName(cursor.getString(cursor.getColumnIndex("game_place_name")));
		this.site.setSiteType(cursor.getString(cursor.getColumnIndex("game_place_type")));
		this.site.set_id(cursor.getString(cursor.getColumnIndex("game_place_id")));
		this.site.setCity(cursor.getString(cursor.getColumnIndex("game_place_city")));
		// 设置赛事的owner
		this.owner.set_id(cursor.getString(cursor.getColumnIndex("game_id0")));
		this.owner.setIcon(cursor.getString(cursor.getColumnIndex("game_icon0")));
		this.owner.setNick(cursor.getString(cursor.getColumnIndex("game_nick0")));
		this.owner.setName(cursor.getString(cursor.getColumnIndex("game_name0")));
		this.owner.setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth0"))));
		this.owner.setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender0"))));
		this.owner.setJob(cursor.getString(cursor.getColumnIndex("game_job0")));
		this.owner.setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost0"))));
		this.owner.setTag(cursor.getString(cursor.getColumnIndex("game_tag0")));
		this.owner.setMobile(cursor.getString(cursor.getColumnIndex("game_mobile0")));
		this.owner.setMore(cursor.getString(cursor.getColumnIndex("game_more0")));
		// 从数据库中，设置参与信息
		int allowedparticipantnumber = Integer.valueOf(cursor.getString(cursor.getColumnIndex("game_allowed_participant_number")));
		// The stored count decides how many slots are read; zero or a negative count reads none.
		if (allowedparticipantnumber > 0)
		{
			for (int i = 0; i < allowedparticipantnumber; i++)
			{
				// Participants are built only when the count is 1 to 3, the range
				// fillContentValues stores; a larger count leaves the list untouched. For a count
				// of 2, i = 0 fills from the ...1 columns and i = 1 from the ...2 columns.
				if (allowedparticipantnumber <= 3)
				{
					switch (i)
					{
					case 0:
						// The new participant is appended and then read back with get(i), which is
						// that same object only if the list was empty when the method began. Slot
						// suffix is i + 1 because suffix 0 holds the owner.
						Participant p1 = new Participant();
						this.participants.add(p1);
						((Participant) this.participants.get(i)).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id1")));
						((Participant) this.participants.get(i)).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon1")));
						((Participant) this.participants.get(i)).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick1")));
						((Participant) this.participants.get(i)).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name1")));
						((Participant) this.participants.get(i)).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth1"))));
						((Participant) this.participants.get(i)).getUser().setGender((Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender1")))));
						((Participant) this.participants.get(i)).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job1")));
						((Participant) this.participants.get(i)).getUser().setAlmost((Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost1")))));
						((Participant) this.participants.get(i)).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag1")));
						((Participant) this.participants.get(i)).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile1")));
						((Participant) this.participants.get(i)).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more1")));
						((Participant) this.participants.get(i)).setReason(cursor.getString(cursor.getColumnIndex("game_reason1")));
						((Participant) this.participants.get(i)).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow1")))));
						break;
					case 1:
						Participant p2 = new Participant();
						this.participants.add(p2);
						((Participant) this.participants.get(i)).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id2")));
						((Participant) this.participants.get(i)).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon2")));
						((Participant) this.participants.get(i)).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick2")));
						((Participant) this.participants.get(i)).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name2")));
						((Participant) this.participants.get(i)).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth2"))));
						((Participant) this.participants.get(i)).getUser().setGender((Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender2")))));
						((Participant) this.participants.get(i)).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job2")));
						((Participant) this.participants.get(i)).getUser().setAlmost((Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost2")))));
						((Participant) this.participants.get(i)).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag2")));
						((Participant) this.participants.get(i)).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile2")));
						((Participant) this.participants.get(i)).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more2")));
						((Participant) this.participants.get(i)).setReason(cursor.getString(cursor.getColumnIndex("game_reason2")));
						((Participant) this.participants.get(i)).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow2")))));
						break;
					case 2:
						Participant p3 = new Participant();
						this.participants.add(p3);
						((Participant) this.participants.get(i)).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id3")));
						((Participant) this.participants.get(i)).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon3")));
						((Participant) this.participants.get(i)).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick3")));
						((Participant) this.participants.get(i)).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name3")));
						((Participant) this.participants.get(i)).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth3"))));
						((Participant) this.participants.get(i)).getUser().setGender((Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender3")))));
						((Participant) this.participants.get(i)).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job3")));
						((Participant) this.participants.get(i)).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost3"))));
						((Participant) this.participants.get(i)).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag3")));
						((Participant) this.participants.get(i)).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile3")));
						((Participant) this.participants.get(i)).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more3")));
						((Participant) this.participants.get(i)).setReason(cursor.getString(cursor.getColumnIndex("game_reason3")));
						((Participant) this.participants.get(i)).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow3")))));
						break;
					default:
						break;
					}
				}
			}
		}
		Integer.valueOf(cursor.getString(cursor.getColumnIndex("game_contains_me")));
		cursor.getString(cursor.getColumnIndex("game_json"));
	}

	// Fills the caller's ContentValues and returns that same object: flat columns, the capped
	// participant count, both relation flags and game_json. The owner's id and each participant's
	// user id are dereferenced, so a null there throws NullPointerException.
	@Override
	public ContentValues fillContentValues(ContentValues content)
	{
		content.put("game_place_name", this.getSite().getName());
		content.put("game_place_type", this.getSite().getSiteType());
		content.put("game_place_id", this.getSite().get_id());
		content.put("game_place_city", this.getSite().getCity());
		content.put("game_id0", this.getOwner().get_id());
		content.put("game_icon0", this.getOwner().getIcon());
		content.put("game_nick0", this.getOwner().getNick());
		content.put("game_name0", this.getOwner().getName());
		content.put("game_birth0", this.getOwner().getRealBirth());
		content.put("game_job0", this.getOwner().getJob());
		content.put("game_gender0", this.getOwner().getRealGender());
		content.put("game_almost0", this.getOwner().getRealAlmost());
		content.put("game_tag0", this.getOwner().getTag());
		content.put("game_mobile0", this.getOwner().getMobile());
		content.put("game_more0", this.getOwner().getMore());
		int syncTag = 0; // 判断用户自己与这个赛事的关系： 1用户自己是这场赛事发起人（owner）；2用户自己是这场赛事参与人（participant）；0用户自己与这个赛事是毫无关联关系；
		// If nothing is stored under this key, myId is null and every equals test below is false,
		// which leaves syncTag at 0.
		String myId = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		if (this.getOwner().get_id().equals(myId))
			syncTag = 1;
		else
			syncTag = 0;
		// The count goes up before the slot is chosen, and the check runs before the increment.
		// With 5 participants: slots 1 to 3 are written, the count reaches 3, and later passes
		// stop, so 3 is stored.
		int allowedparticipantnumber = 0;
		// The switch keys on i, not on the count, and the two rise together until the cap, so
		// participant i lands in slot i + 1. With one participant only the ...1 keys are put; the
		// ...2 and ...3 keys are left out of the values entirely.
		for (int i = 0; i < this.getParticipants().size(); i++)
		{
			if (allowedparticipantnumber < 3)
			{
				allowedparticipantnumber++;
				switch (i)
				{
				case 0:
					content.put("game_id1", ((Participant) this.getParticipants().get(i)).getUser().get_id());
					content.put("game_icon1", ((Participant) this.getParticipants().get(i)).getUser().getIcon());
					content.put("game_nick1", ((Participant) this.getParticipants().get(i)).getUser().getNick());
					content.put("game_name1", ((Participant) this.getParticipants().get(i)).getUser().getName());
					content.put("game_birth1", ((Participant) this.getParticipants().get(i)).getUser().getRealBirth());
					content.put("game_job1", ((Participant) this.getParticipants().get(i)).getUser().getJob());
					content.put("game_gender1", ((Participant) this.getParticipants().get(i)).getUser().getRealGender());
					content.put("game_almost1", ((Participant) this.getParticipants().get(i)).getUser().getRealAlmost());
					content.put("game_tag1", ((Participant) this.getParticipants().get(i)).getUser().getTag());
					content.put("game_mobile1", ((Participant) this.getParticipants().get(i)).getUser().getMobile());
					content.put("game_more1", ((Participant) this.getParticipants().get(i)).getUser().getMore());
					content.put("game_reason1", ((Participant) this.getParticipants().get(i)).getReason());
					// put stores the boolean, which SQLite keeps as 1 or 0; FetchContent parses
					// that back through transformToboolean.
					content.put("game_allow1", ((Participant) this.getParticipants().get(i)).isAllow());
					break;
				case 1:
					content.put("game_id2", ((Participant) this.getParticipants().get(i)).getUser().get_id());
					content.put("game_icon2", ((Participant) this.getParticipants().get(i)).getUser().getIcon());
					content.put("game_nick2", ((Participant) this.getParticipants().get(i)).getUser().getNick());
					content.put("game_name2", ((Participant) this.getParticipants().get(i)).getUser().getName());
					content.put("game_birth2", ((Participant) this.getParticipants().get(i)).getUser().getRealBirth());
					content.put("game_job2", ((Participant) this.getParticipants().get(i)).getUser().getJob());
					content.put("game_gender2", ((Participant) this.getParticipants().get(i)).getUser().getRealGender());
					content.put("game_almost2", ((Participant) this.getParticipants().get(i)).getUser().getRealAlmost());
					content.put("game_tag2", ((Participant) this.getParticipants().get(i)).getUser().getTag());
					content.put("game_mobile2", ((Participant) this.getParticipants().get(i)).getUser().getMobile());
					content.put("game_more2", ((Participant) this.getParticipants().get(i)).getUser().getMore());
					content.put("game_reason2", ((Participant) this.getParticipants().get(i)).getReason());
					content.put("game_allow2", ((Participant) this.getParticipants().get(i)).isAllow());
					break;
				case 2:
					content.put("game_id3", ((Participant) this.getParticipants().get(i)).getUser().get_id());
					content.put("game_icon3", ((Participant) this.getParticipants().get(i)).getUser().getIcon());
					content.put("game_nick3", ((Participant) this.getParticipants().get(i)).getUser().getNick());
					content.put("game_name3", ((Participant) this.getParticipants().get(i)).getUser().getName());
					content.put("game_birth3", ((Participant) this.getParticipants().get(i)).getUser().getRealBirth());
					content.put("game_job3", ((Participant) this.getParticipants().get(i)).getUser().getJob());
					content.put("game_gender3", ((Participant) this.getParticipants().get(i)).getUser().getRealGender());
					content.put("game_almost3", ((Participant) this.getParticipants().get(i)).getUser().getRealAlmost());
					content.put("game_tag3", ((Participant) this.getParticipants().get(i)).getUser().getTag());
					content.put("game_mobile3", ((Participant) this.getParticipants().get(i)).getUser().getMobile());
					content.put("game_more3", ((Participant) this.getParticipants().get(i)).getUser().getMore());
					content.put("game_reason3", ((Participant) this.getParticipants().get(i)).getReason());
					content.put("game_allow3", ((Participant) this.getParticipants().get(i)).isAllow());
					break;
				default:
					break;
				}

			}
		}
		// Scans every participant, not only the three written to slots, so a login that is the
		// fifth participant still gets 2. It also replaces 1 when the owner appears among the
		// participants.
		for (Iterator iterator = this.getParticipants().iterator(); iterator.hasNext();)
		{
			Participant participant = (Participant) iterator.next();
			if (participant.getUser().get_id().equals(myId))
			{
				syncTag = 2; // 判断用户自己是这个赛事的参与者
				break;
			}
		}
		// This capped number, at most 3, tells FetchContent how many slots to read back.
		content.put("game_allowed_participant_number", allowedparticipantnumber);
		// Worked cases: an unrelated login gives sync_tag 1 and game_contains_me 0; the owner
		// gives sync_tag 2 and game_contains_me 1; a participant gives sync_tag 2 and
		// game_contains_me 2.
		if (syncTag == 0)
			content.put("sync_tag", 1); // 用户自己与这个赛事是毫无关联关系
		else
			content.put("sync_tag", 2);
		content.put("game_contains_me", syncTag);
		// fromCursor parses this column back with gson into a DatingGame, so the round trip
		// depends on toString yielding JSON in that shape.
		content.put("game_json", this.toString());
		return content;

	}

	public String getCar()
	{
		return this.car;
	}

	public long getChangeAt()
	{
		return this.changeAt;
	}

	public long getCreatedAt()
	{
		return this.createdAt;
	}

	public String getDate()
	{
		return this.date;
	}

	public String getExpect()
	{
		return this.expect;
	}

	public String getGamble()
	{
		return this.gamble;
	}

	public String getMemo()
	{
		return this.memo;
	}

	public String getNumber()
	{
		return this.number;
	}

	public User getOwner()
	{
		return this.owner;
	}

	// Returns the live list, not a copy, as a raw ArrayList, so callers cast each element to
	// Participant as this class does; changes made through it affect what fillContentValues
	// writes.
	public ArrayList getParticipants()
	{
		return this.participants;
	}

	public String getPay()
	{
		return this.pay;
	}

	public String getPrice()
	{
		return this.price;
	}

	public String getPriceType()
	{
		return this.priceType;
	}

	public Site getSite()
	{
		return this.site;
	}

	public String get_id()
	{
		return this._id;
	}

	public boolean isCanceled()
	{
		return this.canceled;
	}

	public void setCanceled(boolean canceled)
	{
		this.canceled = canceled;
	}

	public void setCar(String car)
	{
		this.car = car;
	}

	public void setChangeAt(long changeAt)
	{
		this.changeAt = changeAt;
	}

	public void setCreatedAt(long createdAt)
	{
		this.createdAt = createdAt;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setExpect(String expect)
	{
		this.expect = expect;
	}

	public void setGamble(String gamble)
	{
		this.gamble = gamble;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	// fillContentValues dereferences the owner and its id, so an owner set here needs a non-null
	// id before that call.
	public void setOwner(User owner)
	{
		this.owner = owner;
	}

	// Replaces the list outright; FetchContent appends to whichever list is set here, and
	// fillContentValues reads it as it stands.
	public void setParticipants(ArrayList participants)
	{
		this.participants = participants;
	}

	public void setPay(String pay)
	{
		this.pay = pay;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setPriceType(String priceType)
	{
		this.priceType = priceType;
	}

	// FetchContent and fillContentValues call through the site without checking it for null.
	public void setSite(Site site)
	{
		this.site = site;
	}

	public void set_id(String _id)
	{
		this._id = _id;
	}
}
