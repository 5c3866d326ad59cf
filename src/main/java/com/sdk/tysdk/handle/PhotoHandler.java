/*
 * Lets a TYActivity pick or shoot a photo, optionally crop it, and upload it as the avatar.
 * showChosseItem opens a dialog whose two buttons start the camera or the gallery once permission
 * is granted. The activity must pass its results to onActivityResult, which in multi mode hands
 * the raw path to OnUploadCallBack and otherwise launches a square crop that writes to
 * headImgPath. The crop result then reads that file for uploadIMG, and onSucc gets the returned
 * URL only after both the upload and the avatar update succeed.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.sdk.tysdk.bean.IMG;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnUploadCallBack;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.ImgUtil;
import com.sdk.tysdk.utils.PermissionUtil;

import java.io.File;

public class PhotoHandler {
	
	public String title;
    /**
     * The three request codes tag each startActivityForResult call so onActivityResult can tell
     * gallery, camera and crop results apart.
     */
    private static final int PHOTO_PICKED = 257;// 相册
    private static final int CAMERA_TAKE = 258;// 拍照
    private static final int PHOTO_CROP = 259;// 裁剪
    /**
     * Path of the current image: set before each crop is launched and read when the crop result
     * comes back.
     */
    private String headImgPath = "";
	private TYActivity mActivity;
	private OnUploadCallBack mOnUploadCallBack;
	/**
	 * Where the camera writes its photo; set on the camera click and read by the CAMERA_TAKE
	 * result.
	 */
	private Uri outputFileUri;
    /**
     * When true, picked or shot images skip cropping and upload, and their path goes straight to
     * the callback.
     */
    private boolean isMulti;
	
	public PhotoHandler(TYActivity mActivity, OnUploadCallBack imgCallBack) {
		this(mActivity,false,imgCallBack);
	}

    public PhotoHandler(TYActivity mActivity,boolean isMulti, OnUploadCallBack imgCallBack) {
        this.mActivity = mActivity;
        this.mOnUploadCallBack = imgCallBack;
        this.isMulti = isMulti;
    }

    /**
     * 上传图片，再把返回的地址设为头像
     */
	private void uploadIMG(final Activity activity,File file) {
        // The file is decoded to a Bitmap and sent as a Base64 string. The upload answers with an
        // IMG whose fileurl is then applied through nickNameAvatar.
        String base64 = AppUtils.Bitmap2StrByBase64(BitmapFactory.decodeFile(file.getAbsolutePath()));
        NetHandler.upload(base64, new NetCallBack() {
            @Override
            public <T> void onInitFail(T t) {
                // Treats the failure value as an OnetError and appends its getMsg to the toast
                // text.
                OnetError netError = (OnetError) t;
                Toast.makeText(activity,"上传失败"+netError.getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public <T> void onInitSuccess(T t) {
                final String fileurl = ((IMG) t).fileurl;
                // The URL goes to nickNameAvatar with an empty second argument. The callback
                // receives fileurl only after this second call also succeeds.
                NetHandler.nickNameAvatar(fileurl, "", new NetCallBack() {
                    @Override
                    public <T> void onInitFail(T t) {
                        OnetError netError = (OnetError) t;
                        Toast.makeText(activity,"头像上传失败"+netError.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public <T> void onInitSuccess(T t) {
                        Toast.makeText(activity,"头像上传成功",Toast.LENGTH_SHORT).show();
                        if(mOnUploadCallBack!=null) {
                            mOnUploadCallBack.onSucc(fileurl);
                        }
                    }
                });
            }
        });
	}

    /**
     * 处理选图、拍照和裁剪的返回结果；已处理的请求返回 false
     */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Created up front and filled in by whichever branch launches a crop.
        Intent shopImg = new Intent("com.android.camera.action.CROP");
        // A cancelled or failed result skips every case and falls through to return true, as does
        // an unknown request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {// 手机相册
                case PHOTO_PICKED:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // This path is replaced by a new output path before cropping and is
                            // not read in multi mode.
                            headImgPath = uri.getPath();
                            if (isMulti) {
                                // In multi mode the path from ImgUtil goes to the callback, but
                                // only on KitKat or newer; on older versions nothing is reported.
                                String s = ImgUtil.handleImageOnKitKat(mActivity, data);
                                if (mOnUploadCallBack != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        mOnUploadCallBack.onSucc(s);
                                    }
                                }
                                return false;
                            } else {
                                shopImg.setDataAndType(uri, "image/*");
                                shopImg.putExtra("crop", true);
                                shopImg.putExtra("aspectX", 1);
                                shopImg.putExtra("aspectY", 1);
                                // Gallery crops come out 400 by 400 and camera crops 300 by 300,
                                // both at aspect 1:1.
                                shopImg.putExtra("outputX", 400);
                                shopImg.putExtra("outputY", 400);
                                // A fresh random 8-character file name under DCIM/Camera on
                                // external storage. The crop writes its output here and the
                                // PHOTO_CROP case reads it back.
                                headImgPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/"
                                        + AppUtils.getRandomString(8) + ".jpg";
                                shopImg.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headImgPath)));
                                shopImg.putExtra("outputFormat",
                                        Bitmap.CompressFormat.JPEG.toString());
                                mActivity.startActivityForResult(shopImg, PHOTO_CROP);
                            }
                        }
                    }
                    return false;
				case CAMERA_TAKE: // 拍照
                    if (isMulti) {
                        // Relies on outputFileUri having been set by the camera click in
                        // showChosseItem before this result arrives.
                        String s = outputFileUri.getPath();
                        if (mOnUploadCallBack != null) {
                            mOnUploadCallBack.onSucc(s);
                        }
                        return false;
                    } else {
                        shopImg.setDataAndType(outputFileUri, "image/*");
                        shopImg.putExtra("crop", true);
                        shopImg.putExtra("aspectX", 1);
                        shopImg.putExtra("aspectY", 1);
                        shopImg.putExtra("outputX", 300);
                        shopImg.putExtra("outputY", 300);
                        headImgPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/"
                                + AppUtils.getRandomString(8) + ".jpg";
                        shopImg.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headImgPath)));
                        shopImg.putExtra("outputFormat",
                                Bitmap.CompressFormat.JPEG.toString());
                        mActivity.startActivityForResult(shopImg, PHOTO_CROP);
                    }
                    return false;
				case PHOTO_CROP: // 裁剪
                // Reads the path set when the crop was launched. If the crop produced no file, the
                // user gets a toast and nothing is uploaded.
                File file = new File(headImgPath);
				if(file.exists()){
				   uploadIMG(mActivity,file);
				}else{
					Toast.makeText(mActivity,"获取图片失败" ,Toast.LENGTH_SHORT).show();
				}
				return false;
        	}
        }
        // true marks a result this handler did not process, so the caller can handle it itself.
        return true;
    }

    public void seletePhoto(String title){
		this.title = title;
		showChosseItem(title);
	}

    /**
     * Same as seletePhoto(String), using the default title.
     */
    public void seletePhoto(){
        this.title = "选择头像";
        showChosseItem(title);
	}
    
    public void showChosseItem(String title){
    	Dialogs.showChoosePhoto(mActivity, title, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without camera permission the user is told and the activity asks for it. The
				// camera is not started, so the user has to click again after granting.
				if(PermissionUtil.canCAMERA(mActivity)) {
                    outputFileUri = AppUtils.cameraPhoto(mActivity,CAMERA_TAKE);
                }else{
                	Toast.makeText(mActivity,"请打开相机权限" ,Toast.LENGTH_SHORT).show();
                	if (mActivity!=null){
                		mActivity.requestPermissions_CAMERA();
                	}
                }
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The gallery button follows the same pattern, using read/write storage
				// permission.
				if(PermissionUtil.canREAD_WRITE(mActivity)) {
                    AppUtils.doPickPhotoFromGallery(mActivity,PHOTO_PICKED);
                }else{
                    Toast.makeText(mActivity,"请打开SD卡读写权限" ,Toast.LENGTH_SHORT).show();
                    if (mActivity!=null){
                        mActivity.requestPermissions_WRITE();
                    }
                }
			}
		});
    }
}
