/*
 * Models a golf game the user has arranged or joined, and stores it in a local table as a few
 * summary columns plus the whole object serialised in game_json. fillContentValues flattens the
 * site, owner icon, up to three allowed participants' icons and the logged-in user's role into
 * ContentValues. FetchContent rebuilds a light version from those summary columns, while
 * fromCursor rebuilds the full object from game_json with gson. The role flag compares ids against
 * the "Member-Login-Auth" preference, so its result depends on who is logged in when the row is
 * written.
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

/**
 * Column names listed here must match the keys written in fillContentValues and read in
 * FetchContent and fromCursor.
 */
@Keys(fields={"game_place_name","game_place_type","game_icon0","game_icon1","game_icon2","game_icon3",
		"game_allowed_participant_number","game_contains_me","game_json","sync_tag"})
@Table(name = "t_my_dating_game")
public class MyDatingGame extends BaseEntity implements ContentEntity2{
	@Column
	public String pay;	//支付情况
	@Column
	public String number;	//球童
	@Column
	public String car;	//球车
	@Column
	public String expect;	//期望球馆
	@Column
	public String memo;	//留言
	@Column
	public String price;
	@Column
	public String priceType;
	@Column
	public String gamble;	//模式
	@Column
	public String date;	//约球日期
	@Column
	public String _id;
	@Column
	public long createdAt;
	@Column
	public boolean canceled;
	
	// Site, owner and participants start as non-null empty objects, so FetchContent can call
	// setters on them without creating them first.
	public Site site=new Site();
	public User owner=new User();
	public ArrayList<Participant>participants=new ArrayList<Participant>();
	
	// Parses the game_json column into a full game. Any exception while reading the column or
	// parsing is printed and the method returns null, so callers must handle null.
	public static MyDatingGame fromCursor(Cursor c){
		String json=null;
		MyDatingGame game=null;
		try {
			json=c.getString(c.getColumnIndex("game_json"));
			game=(MyDatingGame) gson.fromJson(json, MyDatingGame.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return game;
	}
	@Override
	public void FetchContent(Cursor c) {
		site.setName(c.getString(c.getColumnIndex("game_place_name")));
		site.setSiteType(c.getString(c.getColumnIndex("game_place_type")));
		owner.setIcon(c.getString(c.getColumnIndex("game_icon0")));
		// Integer.valueOf throws NumberFormatException if the column does not hold an integer.
		int max=Integer.valueOf(c.getString(c.getColumnIndex("game_allowed_participant_number")));
		if(max>0){
			// The loop runs only when the stored count is between 1 and 3. For a count of 2 it
			// adds two participants with the icons from game_icon1 and game_icon2; for a count
			// above 3 it adds none.
			for(int i=0;i<max&&max<=3;i++){
				switch(i){
				case 0:
					participants.add(new Participant());
					participants.get(i).getUser().setIcon(c.getString(c.getColumnIndex("game_icon1")));
					break;
				case 1:
					participants.add(new Participant());
					participants.get(i).getUser().setIcon(c.getString(c.getColumnIndex("game_icon2")));
					break;
				case 2:
					participants.add(new Participant());
					participants.get(i).getUser().setIcon(c.getString(c.getColumnIndex("game_icon3")));
					break;
				}
			}
		}
		int containsMe=Integer.valueOf(c.getString(c.getColumnIndex("game_contains_me")));
		c.getString(c.getColumnIndex("game_json"));
		
	}

	@Override
	public ContentValues fillContentValues(ContentValues values) {
		values.put("game_place_name", getSite().getName());
		values.put("game_place_type", getSite().getSiteType());
		values.put("game_icon0", getOwner().getIcon());
		int flag=0;
		String userId=GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		if(getOwner().get_id().equals(userId)){
			flag=1;
		}
		int addNum=0;
		// Only allowed participants are cached, packed into icon slots in order and capped at
		// three. For participants [A allowed, B not allowed, C allowed], game_icon1 is A's icon,
		// game_icon2 is C's, and the stored number is 2.
		for(int i=0,size=getParticipants().size();i<size&&addNum<3;i++){
			if(getParticipants().get(i).isAllow()){
				switch(addNum){
				case 0:
					values.put("game_icon1", getParticipants().get(i).getUser().getIcon());
					break;
				case 1:
					values.put("game_icon2", getParticipants().get(i).getUser().getIcon());
					break;
				case 2:
					values.put("game_icon3", getParticipants().get(i).getUser().getIcon());
					break;
				}
				addNum++;
			}
		}
		// This check scans every participant, including those not allowed, so a not-allowed
		// participant can still set the flag to 2.
		for(Participant p :getParticipants()){
			if(p.getUser().get_id().equals(userId)){
				flag=2;
				break;
			}
		}
		values.put("game_allowed_participant_number", addNum);
		values.put("game_contains_me", flag);
		// The toString() output is what fromCursor later parses with gson, so the two must stay
		// compatible.
		values.put("game_json", toString());
		// sync_tag is 1 for games the user has no part in and 2 for games the user owns or joined.
		if(flag==0){
			values.put("sync_tag", 1);
		}else{
			values.put("sync_tag", 2);
		}
		return values;
	}

	public String getCar() {
		return car;
	}
	public long getCreatedAt() {
		return createdAt;
	}
	public String getDate() {
		return date;
	}
	public String getExpect() {
		return expect;
	}
	public String getGamble() {
		return gamble;
	}
	public String getMemo() {
		return memo;
	}
	public String getNumber() {
		return number;
	}
	public User getOwner() {
		return owner;
	}
	public ArrayList<Participant> getParticipants() {
		return participants;
	}
	public String getPay() {
		return pay;
	}
	public String getPrice() {
		return price;
	}
	public String getPriceType() {
		return priceType;
	}
	public Site getSite() {
		return site;
	}
	public String get_id() {
		return _id;
	}
	public boolean isCanceled() {
		return canceled;
	}
	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
	public void setCar(String car) {
		this.car = car;
	}
	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setExpect(String expect) {
		this.expect = expect;
	}
	public void setGamble(String gamble) {
		this.gamble = gamble;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setOwner(User owner) {
		this.owner = owner;
	}
	public void setParticipants(ArrayList<Participant> participants) {
		this.participants = participants;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	public void setSite(Site site) {
		this.site = site;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	
	
	

}
