/*
 * Serializable holder for one mp3 record: _id, _mp3Link, _title, _tacGia and _giongDoc, all plain
 * strings with no checks, so any field may be null. The empty constructor plus setters and the
 * four-argument constructor are two ways to fill it.
 */
package valmeria.com.blogradio.entity;

import java.io.Serializable;

public class EntityMyMp3 implements Serializable{
	
	/**
	 * Deserialization requires the stored value to match this one.
	 */
	private static final long serialVersionUID = 1L;
	private String _id, _mp3Link, _title, _tacGia, _giongDoc;
	
	public EntityMyMp3() {
		
	}
	
	/**
	 * _giongDoc is not a parameter here and stays null until setGiongDoc is called.
	 */
	public EntityMyMp3(String _id, String _mp3Link, String _title, String _tacGia) {
		this._id = _id;
		this._mp3Link = _mp3Link;
		this._title = _title;
		this._tacGia = _tacGia;
	}
	
	public void setId( String id){
		this._id = id;
	}
	
	public void setMp3Link( String mp3Link){
		this._mp3Link = mp3Link;
	}
	
	public void setTitle(String title){
		this._title = title;
	}
	
	public void setTacGia(String tacGia){
		this._tacGia = tacGia;
	}
	
	public void setGiongDoc( String giongDoc){
		this._giongDoc = giongDoc;
	}
	
	public String getID(){
		return this._id;
	}
	
	public String getTitle(){
		return this._title;
	}
	
	public String getMp3Link(){
		return this._mp3Link;
	}
	
	public String getTacGia(){
		return this._tacGia;
	}
	
	public String getGiongDoc(){
		return this._giongDoc;
	}
	
	
}
