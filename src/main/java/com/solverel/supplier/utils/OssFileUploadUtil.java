package com.solverel.supplier.utils;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solverel.supplier.R;
import com.solverel.supplier.SolveRelApplication;

import java.io.File;
import java.util.UUID;

/**
 * Uploads files to the shop's object store (the oss_endpoint and oss_bucket settings), signed with
 * short-lived keys from the oss_sts_url setting. Each kind of file has its own folder; the object
 * key is what the backend keeps.
 */
public class OssFileUploadUtil {

    public enum NameSpace {
        STORE, GOODS, DESCRIPTION, PRODUCTION, VIDEOPATH, POST, AVATAR, USERAUTH, USERCARD
    }

    private static OSS oss;

    private static synchronized OSS oss() {
        if (oss == null) {
            SolveRelApplication app = SolveRelApplication.getInstance();
            String endpoint = app.getString(R.string.oss_endpoint);
            // an endpoint given as an IP address is asked with the bucket's host in the Host header
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(bucket() + "." + Uri.parse(endpoint).getHost());
            oss = new OSSClient(app, endpoint,
                    new OSSAuthCredentialsProvider(app.getString(R.string.oss_sts_url)), conf);
        }
        return oss;
    }

    private static String bucket() {
        return SolveRelApplication.getInstance().getString(R.string.oss_bucket);
    }

    /**
     * Puts a local file under the namespace's folder. A path that is no local file is already an
     * object key: it is handed back as it is.
     */
    public static PutObjectRequest uploadSync(String localPath, NameSpace nameSpace) throws ClientException, ServiceException {
        if (!new File(localPath).isFile()) {
            return new PutObjectRequest(bucket(), localPath, localPath);
        }
        String name = new File(localPath).getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        PutObjectRequest request = new PutObjectRequest(bucket(),
                nameSpace.name().toLowerCase() + "/" + UUID.randomUUID() + extension, localPath);
        oss().putObject(request);
        return request;
    }

    public static PutObjectRequest uploadVideoSync(String localPath, NameSpace nameSpace) throws ClientException, ServiceException {
        return uploadSync(localPath, nameSpace);
    }

    public static DeleteObjectRequest deleteSync(String objectKey) throws ClientException, ServiceException {
        DeleteObjectRequest request = new DeleteObjectRequest(bucket(), objectKey);
        oss().deleteObject(request);
        return request;
    }
}
