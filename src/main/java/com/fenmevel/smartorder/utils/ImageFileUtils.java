package com.fenmevel.smartorder.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ImageFileUtils {

      public static String getImagePath(String fileName)  //Pour le chemin du fichier(*.jpg) en memoire
            {
                File imageDirectory = new File(Environment.getExternalStorageDirectory() + "/.SmartOrder_OLA");

                // The result of mkdirs is ignored; the canWrite check below covers a failed
                // creation.
                if (!imageDirectory.exists()) imageDirectory.mkdirs();
                AppLogger.logInfo(" ImageUtils  direct"+imageDirectory);


                if(imageDirectory.canWrite())
                {
                    AppLogger.logInfo(imageDirectory.getAbsolutePath() + "/" + fileName);

                    return "file://" + imageDirectory.getAbsolutePath() + "/" + fileName + ".jpg";

                }

                else
                    {
                        AppLogger.logError(" ImageUtils can not Write in Internal storage");
                        return "";
                    }
            }


            public static void deleteImage(String imgPath)
            {

                // Unlike the other two methods, this takes the name with its extension, relative
                // to the folder.
                File imgFile = new  File(Environment.getExternalStorageDirectory() + "/.SmartOrder_OLA/"+ imgPath);
                AppLogger.logInfo(" ImageUtils  is_file_existing_called = ",imgFile.exists());

                // isFile keeps missing paths and directories from being deleted.
                if(imgFile.isFile())
                {
                    imgFile.delete();
                    AppLogger.logInfo(" ImageUtils  "+imgFile+" exists");
                }

                else
                    AppLogger.logInfo(" ImageUtils  "+imgFile+" Downloading");

            }


            public static String downloadImage(Context context, String URL, String fileName)
            {

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                File imageDirectory = new File(Environment.getExternalStorageDirectory() + "/.SmartOrder_OLA");
                if (!imageDirectory.exists()) imageDirectory.mkdirs();

                if(imageDirectory.canWrite())
                {
                    // Clears the old copy first so the download can take the exact name that the
                    // returned URI points to.
                    deleteImage(fileName+".jpg");
                    Uri downloaduri = Uri.parse(URL);
                    DownloadManager.Request request = new DownloadManager.Request(downloaduri);
                    // Downloads over Wi-Fi or mobile data, but never while roaming.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                           .setAllowedOverRoaming(false)
                           .setTitle("Acme_App")
                           .setDescription("Télechargement en cours..")
                           .setDestinationInExternalPublicDir("/.SmartOrder_OLA", fileName+".jpg");


                    // The request id is only logged, so nothing here waits for or checks
                    // completion.
                    long id = downloadManager.enqueue(request);
                    AppLogger.logInfo(" ImageUtils downloaded",id);
                    AppLogger.logInfo(imageDirectory.getAbsolutePath() + "/" + fileName);
                    return "file://" + imageDirectory.getAbsolutePath() + "/" + fileName + ".jpg";
                }

                else
                {
                    AppLogger.logError(" ImageUtils can not Write in Internal storage");
                    return "";
                }
            }



}
