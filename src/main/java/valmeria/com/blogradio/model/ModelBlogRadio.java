/*
 * Mutable holder of ten string fields. Each of the three constructors fills a different subset,
 * and every field it skips stays null until its setter is called. Accessor names do not always
 * match field names: getSTT reads stt, and getImageLike/setImageLike work on likeImage.
 */
package valmeria.com.blogradio.model;

public class ModelBlogRadio {
	private String id, viewImage, likeImage, stt, title, thumbnailImage,typeAudio,linkAudio,contentAudio,type;

	
	public ModelBlogRadio() {}
	/**
	 * Sets every field except viewImage and type, so both read back as null.
	 */
	public ModelBlogRadio(String id, String thumbnailImage, String title, String stt, String linkAudio, String typeAudio,String likeImage,String contentAudio){
		this.id = id;
		this.thumbnailImage = thumbnailImage;
		this.title = title;
		this.stt = stt;
		this.likeImage = likeImage;
		this.typeAudio = typeAudio;
		this.linkAudio = linkAudio;
		this.contentAudio = contentAudio;
	}
	
	/**
	 * Same as the eight-argument constructor but without id, which stays null until setId.
	 */
	public ModelBlogRadio(String thumbnailImage, String title, String stt, String linkAudio, String typeAudio,String likeImage,String contentAudio){
		this.thumbnailImage = thumbnailImage;
		this.title = title;
		this.stt = stt;
		this.likeImage = likeImage;
		this.typeAudio = typeAudio;
		this.linkAudio = linkAudio;
		this.contentAudio = contentAudio;
	}
	
	/**
	 * Parameter order differs from the other constructors: type comes first, then id. imageLike is
	 * stored in likeImage. title, stt, linkAudio and contentAudio stay null.
	 */
	public ModelBlogRadio(String type,String id, String thumbnailImage, String viewImage, String imageLike,String typeAudio){
		this.id = id;
		this.thumbnailImage = thumbnailImage;
		this.viewImage = viewImage;
		this.likeImage = imageLike;
		this.typeAudio = typeAudio;
		this.type = type;
	}
	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	
	public void setThumbnailImage(String thumbnailImage){
		this.thumbnailImage = thumbnailImage;
	}
	
	public String getThumbnailImage(){
		return thumbnailImage;
	}
	public void setViewImage(String viewImage){
		this.viewImage = viewImage;
	}
	
	public String getViewImage(){
		return viewImage;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	public String getTitle(){
		return title;
	}
	
	public void setSTT(String stt){
		this.stt = stt;
	}
	
	public String getSTT(){
		return stt;
	}
	
	public void setImageLike(String likeImage){
		this.likeImage = likeImage;
	}
	
	public String getImageLike(){
		return likeImage;
	}
	
	public void setTypeAudio(String typeAudio){
		this.typeAudio = typeAudio;
	}
	
	public String getTypeAudio(){
		return typeAudio;
	}
	
	public void setLinkAudio(String link){
		this.linkAudio = link;
	}
	
	public String getLinkAudio(){
		return linkAudio;
	}
	
	public void setContentAudio(String content){
		this.contentAudio = content;
	}
	
	public String getContentAudio(){
		return contentAudio;
	}
	/**
	 * type has no setter, so this returns null unless the object was built with the six-argument
	 * constructor.
	 */
	public String getType(){
		return type;
	}
}
