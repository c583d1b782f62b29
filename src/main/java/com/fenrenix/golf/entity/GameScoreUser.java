/*
 * Plain holder for one player's scoreboard row: rank, name, peoria, net and gross scores, the two
 * half scores and holes, all kept as strings with no parsing or checks.
 */
package com.fenrenix.golf.entity;

public class GameScoreUser
{
	public String rank; // 排名
	public String peoria;
	public String net; // 净的分数
	public String gross; // 毛的分数
	public String in; // 下半场分数
	public String out; // 上半场分数
	public String name; // 姓名
	public String holes; // 洞

	public String getGross()
	{
		return this.gross;
	}

	public String getHoles()
	{
		return this.holes;
	}

	public String getIn()
	{
		return this.in;
	}

	public String getName()
	{
		return this.name;
	}

	public String getNet()
	{
		return this.net;
	}

	public String getOut()
	{
		return this.out;
	}

	public String getPeoria()
	{
		return this.peoria;
	}

	public String getRank()
	{
		return this.rank;
	}

	public void setGross(String gross)
	{
		this.gross = gross;
	}

	public void setHoles(String holes)
	{
		this.holes = holes;
	}

	public void setIn(String in)
	{
		this.in = in;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNet(String net)
	{
		this.net = net;
	}

	public void setOut(String out)
	{
		this.out = out;
	}

	public void setPeoria(String peoria)
	{
		this.peoria = peoria;
	}

	public void setRank(String rank)
	{
		this.rank = rank;
	}

}
