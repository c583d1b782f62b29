/*
 * Plain holder for one review display: float ratings for the overall score and five aspects, plus
 * reviewer, date and text strings.
 */
package com.fenrenix.golf.entity;

public class CommentShow
{
	public float commentAll;
	public float commentGreen;
	public float commentClub;
	public float commentLane;
	public float commentCatering;
	public float commentCaddie;

	public float commentAdapterAll;

	public String commentAdapterName;
	public String userName;
	public String dateTime;
	public String desc;

	public static void getCommentShow()
	{

	}
}
