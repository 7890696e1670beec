/*
 * Shows and saves the screen for editing the stored registration record. `editarRegistro` loads
 * the record through `Arquivo` and rebuilds the inherited content panels with a `MigLayout` form
 * filled from it. It also sets the three serial parts, either from the stored serial or from the
 * current date and the disk serial. `actionPerformed` then relies on those components and fields:
 * it relays out the form when the person type or user type changes, and on save it validates the
 * input, checks the password against the serial parts and writes the record. When anything
 * changed, the save first posts the record to the online service and only then writes it locally;
 * otherwise it writes locally only.
 */
package principal;

import classes.Registro;

import ferramentas.Arquivo;
import ferramentas.FormataJTextFieldTexto;
import ferramentas.SerialHD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;

import net.miginfocom.swing.MigLayout;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

/**
 * Inherits the shared content panels, screen width, navigation buttons and global settings from
 * `ControlePrincipal`, and listens to its own buttons, radio buttons and person-type combo.
 * `editarRegistro` must run before any event arrives, because every handler branch dereferences
 * the components it creates.
 */
public class EditaRegistro extends ControlePrincipal implements ActionListener{
	
	/**
	 * Labels, fields and panels are created anew on each `editarRegistro` call and kept as fields
	 * so `actionPerformed` can re-add them in a different order and read their values on save.
	 */
	JLabel lbtitulo,lbtipo,lbIdioma,lbpessoafj,lbnome,lbrgie,lbfantasia,lbcontato,lbcpfcnpj,
	lbendereco,lbnum,lbbairro,lbcep,lbcidade,lbuf,lbfone1,lbemail,lblucro,lbMoeda,
	lbserial,lbserialgerado,lbsenha,lbPalavraChave,lbDicaSenha;
	JButton btSalvar,btCancelar;
	JPanel pn1,pnbts,pnTiposUsuario;
	JTextField tfnome,tfcpf,tfcnpj,tfcep,tfrgie,tffantasia,tfcontato,tfendereco,tfnum,tfbairro,
	tfcidade,tffone1,tfemail,tfsenha;
	JPasswordField tfPalavraChave;
	JComboBox<String> cbidioma,cbpessoafj,cbuf,cbmoeda;
	JSpinner splucro;
	JRadioButton rbvendedor,rbrevenda;
	ButtonGroup groupRBTipoUsuario;
	/**
	 * Record loaded by `editarRegistro`, compared field by field on save to decide whether an
	 * online update is needed, then overwritten with the form values before writing.
	 */
	Registro registro;
	/**
	 * Formatted once when the object is built, so a serial generated later still uses the
	 * construction day; the pattern yields eight characters with slashes at indices 2 and 5.
	 */
	String datahj = new SimpleDateFormat("dd/MM/yy").format(new Date());
	/**
	 * The three serial parts are set in `editarRegistro` and read on save, both to rebuild the
	 * serial string and to derive the expected password.
	 */
	String serialp1 = "";
	String serialp2 = "";
	String serialp3 = "";
	
	/**
	 * Builds the whole edit form from the stored record, or shows an error dialog when none is
	 * found; any exception while building is also reported in a dialog instead of propagating.
	 */
	public void editarRegistro(){
		try{
			registro = new Arquivo().buscarRegistro();
			if(registro != null){
				// Both panels are emptied before new components are added, so calling this method
				// again replaces the screen rather than stacking a second form below the first.
				painelConteudoMestre.removeAll();
				painelConteudoMestre.updateUI();
				painelConteudo.removeAll();
				painelConteudo.updateUI();
				lbtitulo = new JLabel("EDITAR INFORMAÇÕES DE REGISTRO",JLabel.CENTER);
				lbtitulo.setFont(new Font("Arial",Font.BOLD,20));
				lbtitulo.setBackground(new Color(46,90,117));//azul clarinho bacana
				lbtitulo.setOpaque(true);
				lbtitulo.setBorder(BorderFactory.createBevelBorder(1,Color.gray, Color.black));
				lbtitulo.setPreferredSize(new Dimension((largura-50),45));
				btSalvar = new JButton("    Salvar    ", new ImageIcon(getClass().getResource("/imagens/iconeCadastrar.png")));
				btSalvar.setFont(new Font("",Font.BOLD,17));
				btSalvar.addActionListener(this);
				btCancelar = new JButton("    Cancelar    ", new ImageIcon(getClass().getResource("/imagens/iconeCancelar.png")));
				btCancelar.setFont(new Font("",Font.BOLD,17));
				btCancelar.addActionListener(this);
				
				
				// For user types 0 and 1 the existing serial is reused; any other type gets a
				// fresh serial built from the date and the drive C serial.
				if(registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
					// The stored serial must have at least three dash-separated parts; with fewer,
					// `nextToken` throws and the outer catch shows the error dialog. Parts past
					// the third are ignored.
					StringTokenizer tok = new StringTokenizer(registro.getSerial(),"-");
					serialp1 = tok.nextToken();
					serialp2 = tok.nextToken();
					serialp3 = tok.nextToken();
					lbserialgerado = new JLabel(registro.getSerial());
					lbserialgerado.setForeground(Color.red);
					lbserialgerado.setFont(new Font("",Font.BOLD,16));
				}else{				
					//GERA SERIAL
					new SerialHD();
					// The two later serial parts come from the drive C serial, with each dash in
					// the taken characters replaced by the digit 0.
					String serialhd = SerialHD.getHDSerial("C");
					String serialp2Aux = "";
					String serialp3Aux = "";
					// If the disk serial is longer than 10 characters, characters 0–4 and 5–8 are
					// used, so the third part has four characters. Otherwise the third part runs
					// from index 5 to the end; for example, "12345678" gives "12345" and "678".
					int tamsn = serialhd.length();
					if(tamsn > 10){
						serialp2Aux = serialhd.substring(0,5).replace('-','0');
						serialp3Aux = serialhd.substring(5,9).replace('-','0');
					}else{
						serialp2Aux = serialhd.substring(0,5).replace('-','0');
						serialp3Aux = serialhd.substring(5,tamsn).replace('-','0');
					}
					// Takes indices 0–1, 3–4 and 6–7 of the `dd/MM/yy` string, dropping both
					// slashes, so the first part is six digits in day, month and year order.
					serialp1 = datahj.substring(0,2)+datahj.substring(3,5)+datahj.substring(6,8);
					serialp2 = serialp2Aux;
					serialp3 = serialp3Aux;
					lbserialgerado = new JLabel(serialp1+"-"+serialp2+"-"+serialp3);				
					lbserialgerado.setForeground(Color.red);
					lbserialgerado.setFont(new Font("",Font.BOLD,16));
				}		
				
				pn1 = new JPanel();
				pn1.setLayout(new MigLayout());
				lbtipo = new JLabel("Usuário:");
				
					rbvendedor = new JRadioButton("Vendedor");
						rbvendedor.addActionListener(this);
					rbrevenda = new JRadioButton("Revenda");
						rbrevenda.addActionListener(this);
					groupRBTipoUsuario = new ButtonGroup();
						groupRBTipoUsuario.add(rbvendedor);groupRBTipoUsuario.add(rbrevenda);
					pnTiposUsuario = new JPanel();
						pnTiposUsuario.add(rbvendedor);pnTiposUsuario.add(rbrevenda);	
						// Only types 0 and 1 preselect a radio button; for any other type both
						// stay unselected, and on save that case counts as type 0 because only
						// `rbrevenda` is checked.
						if(registro.getTipoUsuario() == 0){
							rbvendedor.setSelected(true);
						}else if (registro.getTipoUsuario() == 1){
							rbrevenda.setSelected(true);
						}
						
				lbpessoafj = new JLabel("Tipo:");
					String[] tipos ={"Pessoa Física", "Pessoa Jurídica"};
				cbpessoafj = new JComboBox<>(tipos);
				// The labels for name and document follow the stored person type. The combo index
				// is set here, before its listener is attached further down, so this initial
				// selection does not fire the relayout handler.
				if(registro.getPessoaFisicaJuridica() == 0){
					cbpessoafj.setSelectedIndex(0);
					lbnome = new JLabel("*Nome:");
					lbcpfcnpj = new JLabel("*CPF:");				
				}else{
					cbpessoafj.setSelectedIndex(1);
					lbnome = new JLabel("*Razão Social:");
					lbcpfcnpj = new JLabel("*CNPJ:");
				}	
				lbIdioma = new JLabel("Idioma:");
					String[] idiomas = {"Português"};		
				cbidioma = new JComboBox<>(idiomas);
				
				// Each `FormataJTextFieldTexto` is given a number that differs per field (150,
				// 100, 25, 20, 10, 9); it replaces the field's document.
				tfnome = new JTextField(40);	tfnome.setDocument(new FormataJTextFieldTexto(150));
				lbfantasia= new JLabel("Nome Fantasia:");	
				tffantasia = new JTextField(20);tffantasia.setDocument(new FormataJTextFieldTexto(150));
				lbcontato = new JLabel("*Responsável:");
				tfcontato = new JTextField(20);tfcontato.setDocument(new FormataJTextFieldTexto(100));				
				tfcpf = new JTextField(25);	tfcpf.setDocument(new FormataJTextFieldTexto(25));
				tfcnpj = new JTextField(25);tfcnpj.setDocument(new FormataJTextFieldTexto(25));	
				lbrgie = new JLabel("*RG:");
				tfrgie = new JTextField(12);tfrgie.setDocument(new FormataJTextFieldTexto(20));
				lbendereco = new JLabel("*Endereço:");
				tfendereco = new JTextField(20);tfendereco.setDocument(new FormataJTextFieldTexto(150));
				lbnum = new JLabel("*Num:");
				tfnum = new JTextField(7);tfnum.setDocument(new FormataJTextFieldTexto(10));
				lbbairro = new JLabel("*Bairro:");
				tfbairro = new JTextField(20);tfbairro.setDocument(new FormataJTextFieldTexto(100));
				lbcep = new JLabel("*CEP:");
				tfcep = new JTextField(9);tfcep.setDocument(new FormataJTextFieldTexto(9));
				lbcidade = new JLabel("*Cidade:");
				tfcidade = new JTextField(20);tfcidade.setDocument(new FormataJTextFieldTexto(100));
				lbuf = new JLabel("*UF:");
					// The empty first entry is the combo's default; on save, an empty UF counts as
					// a missing required field.
					String[] ufs = {"","AC","AL","AP","AM","BA","CE","DF","ES","GO","MA","MT","MS","MG","PA",
					"PB","PR","PE","PI","RJ","RN","RS","RO","RR","SC","SP","SE","TO","EX"};
				cbuf = new JComboBox<>(ufs);
				lbfone1 = new JLabel("*Telefone:");
				tffone1 = new JTextField(10);tffone1.setDocument(new FormataJTextFieldTexto(20));
				lbemail = new JLabel("Email:");
				tfemail = new JTextField(20);
				lblucro = new JLabel("*Lucro (%):");
		
				// The spinner offers the strings "0" to "100", so the stored profit must be set as
				// a string that is in that list; the save reads it back with `Integer.parseInt`.
				List<String> quant = new ArrayList<String>();
				for(int i = 0; i <= 100; i++){
					quant.add(i+"");
				}
				SpinnerListModel modelLucro = new SpinnerListModel(quant);
				splucro = new JSpinner(modelLucro);
				splucro.setValue("20");
				splucro.setFont(new Font("",Font.BOLD,14));
				splucro.setPreferredSize(new Dimension(60,6));
				lbMoeda = new JLabel("Moeda:");
				String[] moedas = {"R$","US$"};
				cbmoeda = new JComboBox<>(moedas);
				lbserial = new JLabel("Serial:");
				// Repeats the colour and font already applied in both serial branches above.
				lbserialgerado.setForeground(Color.red);
				lbserialgerado.setFont(new Font("",Font.BOLD,16));				
				lbsenha = new JLabel("*Senha:");
				tfsenha = new JTextField(20);tfsenha.setDocument(new FormataJTextFieldTexto(28));
				tfsenha.setForeground(Color.red);
				tfsenha.setFont(new Font("",Font.BOLD,12));
				// The password field is pre-filled with the stored password, so an unchanged
				// record passes the password check on save without retyping.
				tfsenha.setText(registro.getSenha());
				tfsenha.setToolTipText("Entre em contato com a Fornecedora para obter sua senha.");
				lbDicaSenha = new JLabel("<< Consulte a Fornecedora!");
				lbDicaSenha.setFont(new Font("",Font.BOLD,12));
				lbPalavraChave = new JLabel("*Chave:");	
				tfPalavraChave = new JPasswordField(12);
			
				// Combo selections use `setSelectedItem`, so a stored value that is not among the
				// options leaves the current selection unchanged.
				cbidioma.setSelectedItem(registro.getIdioma());
				tfnome.setText(registro.getNome());
				tfrgie.setText(registro.getRgIe());
				tfendereco.setText(registro.getEndereco());
				tfnum.setText(registro.getNumero());
				tfbairro.setText(registro.getBairro());
				tfcep.setText(registro.getCep());
				tfcidade.setText(registro.getCidade());
				cbuf.setSelectedItem(registro.getUf());
				tffone1.setText(registro.getFone1());
				tfemail.setText(registro.getEmail());
				
				// The stored profit only replaces the default of 20 for types 0 and 1; for type 0
				// the key field is also pre-filled with the same text the save handler compares
				// against.
				if(registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
					splucro.setValue(registro.getLucro()+"");
					
				}if(registro.getTipoUsuario() == 0){
					tfPalavraChave.setText("PALAVRA_CHAVE");
				}
				
				cbmoeda.setSelectedItem(registro.getMoeda());
				
				//ADICIONA OS COMPONENTS NO PAINEL ConfiguraçaoConta 
				cbpessoafj.addActionListener(this);			
				// Rows use four columns (label, field, label, field); "wrap" ends a row and "span
				// 3" lets a single field take the remaining three columns.
				pn1.add(lbtipo,"align right");pn1.add(pnTiposUsuario,"span 3,wrap");
				pn1.add(lbpessoafj,"align right");pn1.add(cbpessoafj,"gapright 8");
				pn1.add(lbIdioma,"align right");pn1.add(cbidioma,"gapbottom 3,wrap");
				pn1.add(lbnome,"align right");pn1.add(tfnome,"span 3,wrap");	
				// Only legal persons (index 1) get the trade name and contact rows, and their
				// document goes into `tfcnpj` instead of `tfcpf`.
				if(registro.getPessoaFisicaJuridica() == 0){
					tfcpf.setText(registro.getCpfCnpj());
					pn1.add(lbcpfcnpj,"align right");pn1.add(tfcpf,"gapright 8");
					pn1.add(lbrgie,"align right");pn1.add(tfrgie,"wrap");		
				}else{
					tfcnpj.setText(registro.getCpfCnpj());
					tffantasia.setText(registro.getNomeFantasia());
					tfcontato.setText(registro.getContato());
					// The label object is shared between RG and IE, so its text is switched here
					// for a legal person.
					lbrgie.setText("*IE:");
					pn1.add(lbcpfcnpj,"align right");pn1.add(tfcnpj,"gapright 8");
					pn1.add(lbrgie,"align right");pn1.add(tfrgie,"gapbottom 3,wrap");			
					pn1.add(lbfantasia,"align right");pn1.add(tffantasia,"gapright 8");
					pn1.add(lbcontato,"align right");pn1.add(tfcontato,"gapbottom 3,wrap");	
				}
				pn1.add(lbendereco,"align right");pn1.add(tfendereco,"gapright 8");
				pn1.add(lbnum,"align right");pn1.add(tfnum,"wrap");	
				pn1.add(lbbairro,"align right");pn1.add(tfbairro,"gapright 8");
				pn1.add(lbcep,"align right");pn1.add(tfcep,"wrap");	
				pn1.add(lbcidade,"align right");pn1.add(tfcidade,"gapright 8");
				pn1.add(lbuf,"align right");pn1.add(cbuf,"wrap");	
				pn1.add(lbfone1,"align right");pn1.add(tffone1,"gapright 8");
				pn1.add(lbemail,"align right");pn1.add(tfemail,"wrap");						
				pn1.add(lblucro,"align right");pn1.add(splucro,"gapright 8");
				pn1.add(lbMoeda,"align right");pn1.add(cbmoeda,"wrap");
				pn1.add(lbserial,"align right");pn1.add(lbserialgerado,"span 3,wrap");
				pn1.add(lbsenha,"align right");pn1.add(tfsenha);	
				// The key row is added here and added again below for type 0; re-adding a
				// component Swing already holds moves it rather than duplicating it.
				pn1.add(lbPalavraChave,"align right");pn1.add(tfPalavraChave,"wrap");
				// Vendedor (type 0) sees the key field, while every other type sees the hint label
				// in the last row.
				if(registro.getTipoUsuario() == 0){
					pn1.add(lbPalavraChave,"align right");pn1.add(tfPalavraChave,"wrap");
				}else{
					pn1.add(lbDicaSenha,"span 2,wrap");
				}
		
				// Save and cancel sit in their own panel, centred below the form.
				pnbts = new JPanel();pnbts.setLayout(new MigLayout());
				pnbts.add(btSalvar,"gapright 20");pnbts.add(btCancelar,"wrap");
				
				//ADICIONA NO PAINEL PRINCIPAL
				painelConteudo.add(lbtitulo,"align center,gaptop 10,gapbottom 20,wrap"); 
				painelConteudo.add(pn1,"align center,wrap");painelConteudo.add(pnbts,"align center,wrap");	
				painelConteudoMestre.add(painelConteudo,"wrap");
				//depois de montado o painel, "atualiza" o painel para mostrá-lo no painel Conteudo
				painelConteudo.updateUI();
				// `updateUI` on both panels after adding makes the newly built form appear in
				// place of the removed content.
				painelConteudoMestre.updateUI();

			}else{
				// Reached when `Arquivo.buscarRegistro` returns null; the screen is left
				// unchanged.
				JOptionPane.showMessageDialog(null, "Informações de registro não encontradas. Feche seu programa e abra-o novamente!",
				"ERRO", JOptionPane.ERROR_MESSAGE);
			}
			
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao exibir a tela de edição do registro; "+e.getMessage()+"!",
			"ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Dispatches on the event source, so each component triggers only its own branch; all branches
	 * assume `editarRegistro` has already built the components.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		//DESIGNER DOS LABELS DO QUE É PESSOA FÍSICA OU PESSOA JURÍDICA
		if(e.getSource()==cbpessoafj){
			// Rebuilds the whole form from empty, because the number of rows differs between
			// natural and legal persons (the trade name and contact row appear only for the
			// latter).
			pn1.removeAll();pn1.updateUI();
			pn1.add(lbtipo,"align right");pn1.add(pnTiposUsuario,"span 3,wrap");							
			pn1.add(lbpessoafj,"align right");pn1.add(cbpessoafj,"gapright 8");
			pn1.add(lbIdioma,"align right");pn1.add(cbidioma,"gapbottom 3,wrap");
			// The text fields keep whatever was typed, so switching type and back does not lose
			// input; only the labels and which document field is shown change.
			if(cbpessoafj.getSelectedIndex()==0){
				lbnome.setText("*Nome:");
				lbcpfcnpj.setText("*CPF:");
				lbrgie.setText("*RG:");
				pn1.add(lbnome,"align right");pn1.add(tfnome,"span 3,wrap");	
				pn1.add(lbcpfcnpj,"align right");pn1.add(tfcpf,"gapright 8");
				pn1.add(lbrgie,"align right");pn1.add(tfrgie,"wrap");			
			}else{	
				lbnome.setText("*Razão Social:");
				lbcpfcnpj.setText("*CNPJ:");
				lbrgie.setText("*IE:");
				pn1.add(lbnome,"align right");pn1.add(tfnome,"span 3,wrap");	
				pn1.add(lbcpfcnpj,"align right");pn1.add(tfcnpj,"gapright 8");
				pn1.add(lbrgie,"align right");pn1.add(tfrgie,"wrap");
				pn1.add(lbfantasia,"align right");pn1.add(tffantasia,"gapright 8");
				pn1.add(lbcontato,"align right");pn1.add(tfcontato,"wrap");	
			}
			pn1.add(lbendereco,"align right");pn1.add(tfendereco,"gapright 8");
			pn1.add(lbnum,"align right");pn1.add(tfnum,"wrap");	
			pn1.add(lbbairro,"align right");pn1.add(tfbairro,"gapright 8");
			pn1.add(lbcep,"align right");pn1.add(tfcep,"wrap");	
			pn1.add(lbcidade,"align right");pn1.add(tfcidade,"gapright 8");
			pn1.add(lbuf,"align right");pn1.add(cbuf,"wrap");	
			pn1.add(lbfone1,"align right");pn1.add(tffone1,"gapright 8");
			pn1.add(lbemail,"align right");pn1.add(tfemail,"wrap");				
			pn1.add(lblucro,"align right");pn1.add(splucro,"gapright 8");
			pn1.add(lbMoeda,"align right");pn1.add(cbmoeda,"wrap");
			pn1.add(lbserial,"align right");pn1.add(lbserialgerado,"span 3,wrap");
			pn1.add(lbsenha,"align right");pn1.add(tfsenha);	
			pn1.add(lbPalavraChave,"align right");pn1.add(tfPalavraChave,"wrap");
			// Uses the stored user type, not the currently selected radio button, to choose
			// between the key row and the hint label.
			if(registro.getTipoUsuario() == 0){
				pn1.add(lbPalavraChave,"align right");pn1.add(tfPalavraChave,"wrap");
			}else{
				pn1.add(lbDicaSenha,"span 2,wrap");
			}
			pn1.updateUI();
		}//fECHA if(e.getSource()==cbpessoafj)
		
		// Re-adding components already in `pn1` moves them to the end in this order, so the rows
		// from profit onward keep their place at the bottom while the earlier rows stay untouched.
		if(e.getSource() == rbvendedor || e.getSource() == rbrevenda){
			pn1.add(lblucro,"align right");pn1.add(splucro,"gapright 8");
			pn1.add(lbMoeda,"align right");pn1.add(cbmoeda,"wrap");
			pn1.add(lbserial,"align right");pn1.add(lbserialgerado,"span 3,gapbottom 5,wrap");
			pn1.add(lbsenha,"align right");pn1.add(tfsenha);	
			// Removes both alternatives first so that only the one matching the clicked radio
			// button is shown.
			pn1.remove(lbDicaSenha);pn1.remove(lbPalavraChave);pn1.remove(tfPalavraChave);
			if(e.getSource() == rbvendedor){
				pn1.add(lbPalavraChave,"align right");pn1.add(tfPalavraChave,"wrap");
			}else{
				pn1.add(lbDicaSenha,"span 2,wrap");
			}
			pn1.updateUI();
		}
		
		/////BOTÃO SALVAR
		if(e.getSource() == btSalvar){
			try{
				// Tipo de Usuário
				int tipoUsuario = 0;//0 - vendedor e 1 - revenda
				// Any state other than "Revenda" selected, including neither selected, saves as
				// type 0.
				if(rbrevenda.isSelected()){
					tipoUsuario = 1;
				}			
				//índice 0 - Pessoa Física e índice 1 - Pessoa Jurídica
				int pessoafj = cbpessoafj.getSelectedIndex();
				// Only the document field matching the chosen person type is read; for a natural
				// person, trade name and contact are saved as empty strings.
				String cpfcnpj = "", fantasia = "", contato = "";
				if(pessoafj == 0){
					cpfcnpj = tfcpf.getText();
				}else{
					cpfcnpj = tfcnpj.getText();
					contato = tfcontato.getText();
					fantasia = tffantasia.getText();
				}							
				String nome = tfnome.getText();
				String idioma = (String) cbidioma.getSelectedItem();						
				String rgie = tfrgie.getText();
				String endereco = tfendereco.getText();
				String num = tfnum.getText();
				String bairro = tfbairro.getText();
				String cep = tfcep.getText();
				String cidade = tfcidade.getText();
				String uf = (String) cbuf.getSelectedItem();
				String fone1 = tffone1.getText();
				String email = tfemail.getText();
				String moeda = (String) cbmoeda.getSelectedItem();
				int lucro = 0;
				// With the type fixed to 0 or 1 just above, this condition holds, so the spinner
				// value is always parsed here.
				if(tipoUsuario != 2){
					lucro =  Integer.parseInt(splucro.getValue().toString());	
				}			
				
				if(tipoUsuario == 0){// Somente vendedor tem acesso caso contrário não deixa alterar informação alguma
					// The key check applies only to vendedor; revenda skips it. The length test
					// runs before `Arrays.equals`, and any mismatch stops the save with a warning.
					char[] palavraChave = tfPalavraChave.getPassword();
					char[] correctPassword = { 'P','A','L','A','V','R','A','_','C','H','A','V','E' };
					if(palavraChave.length != correctPassword.length || !Arrays.equals(palavraChave, correctPassword)){
						JOptionPane.showMessageDialog(null, "Palavra-Chave Incorreta!","ATENÇÃO", JOptionPane.WARNING_MESSAGE);
						return;
					}
				}
				
				// Email and trade name are optional. Required fields are compared with "" exactly,
				// so a value made only of spaces passes this check.
				if(nome.equals("") || cpfcnpj.equals("") || rgie.equals("") || endereco.equals("") ||
				num.equals("") || bairro.equals("") || cep.equals("") || cidade.equals("") ||
				uf.equals("") || fone1.equals("")){
					JOptionPane.showMessageDialog(null, "Todos os campos com * são de preenchimento obrigatório!",
					"ATENÇÃO", JOptionPane.WARNING_MESSAGE);
					return;
				}else if(nome.length() >= 48 || endereco.length() >= 48 || num.length() >= 48
				|| bairro.length() >= 48 || cidade.length() >= 48 || email.length() >= 48){
					// The limit is strictly under 48 characters, applied to name, address, number,
					// district, city and email only.
					JOptionPane.showMessageDialog(null, "As informações nos campos devem possuir menos que 48 caracteres. Verifique!",
					"ATENÇÃO", JOptionPane.WARNING_MESSAGE);
					return;
				}			
				
				// Both values stay empty for other types, and those empty strings are what get
				// written into the record.
				String serial = "", senha = "";
				boolean atualizarOnline = false, mudouTipoNomeCpfCnpj = false;
				//só para vendedor ou revenda a senha é validada e a atualização online é verificada
				if(tipoUsuario == 0 || tipoUsuario == 1){
					// The serial is rebuilt from the parts set in `editarRegistro`, so for a
					// generated serial it is the new value and differs from the stored one.
					serial = serialp1+"-"+serialp2+"-"+serialp3;	
					senha = tfsenha.getText();
					if(senha.equals("")){			
						JOptionPane.showMessageDialog(null, "Preencha o campo 'Senha'. Caso não possua uma, entre em contato com a Fornecedora!",
						"ATENÇÃO", JOptionPane.WARNING_MESSAGE);	
						return;
					}						
					// Each part is parsed as an int and multiplied by 2.21 and then divided by
					// 1.17 in double arithmetic. For example, "123456" gives 272837.76 / 1.17 ≈
					// 233194.67, written as the decimal string "233194.666…". A part that is not
					// all digits throws here and ends in the error dialog.
					String serialp1aux = new StringBuilder().append(Integer.parseInt(serialp1)*2.21/1.17).toString();
					String serialp2aux = new StringBuilder().append(Integer.parseInt(serialp2)*2.21/1.17).toString();
					String serialp3aux = new StringBuilder().append(Integer.parseInt(serialp3)*2.21/1.17).toString();				
					// The position of the decimal point marks where the integer part of each
					// decimal string ends.
					int posp1 = serialp1aux.indexOf('.');			
					int posp2 = serialp2aux.indexOf('.');	
					int posp3 = serialp3aux.indexOf('.');		
					// Keeps only the digits before the point, as truncation, and converts them to
					// lowercase hex; for the example above, 233194 becomes "38eea".
					String serialp1hex = Integer.toHexString(Integer.parseInt(serialp1aux.substring(0,posp1)));
					String serialp2hex = Integer.toHexString(Integer.parseInt(serialp2aux.substring(0,posp2)));	
					String serialp3hex =Integer.toHexString(Integer.parseInt(serialp3aux.substring(0,posp3)));	
					// The expected password is the three hex strings joined and uppercased. The
					// typed password is uppercased too, so the comparison ignores case; for the
					// example, the first part contributes "38EEA".
					String senhafinal = new StringBuilder().append(serialp1hex).append(serialp2hex).append(serialp3hex).toString().toUpperCase();					
					senha = senha.toUpperCase();
					if(!senha.equals(senhafinal)){
						JOptionPane.showMessageDialog(null, "Senha Inválida!","ATENÇÃO",JOptionPane.WARNING_MESSAGE);
						return;
					}
					
					//verifica se alguma informação salva mudou; caso o tipo de usuário, o nome ou o cpf/cnpj
					//tenha sido alterado, a atualização exige conexão à internet
					if(registro.getTipoUsuario() != tipoUsuario || registro.getPessoaFisicaJuridica() != pessoafj ||
					!registro.getNome().equals(nome) || !registro.getCpfCnpj().equals(cpfcnpj) ||
					!registro.getRgIe().equals(rgie) || !registro.getNomeFantasia().equals(fantasia) || 
					!registro.getContato().equals(contato) || !registro.getEndereco().equals(endereco) ||
					!registro.getNumero().equals(num) || !registro.getBairro().equals(bairro) ||
					!registro.getCep().equals(cep) || !registro.getCidade().equals(cidade) ||
					!registro.getUf().equals(uf) || !registro.getFone1().equals(fone1) ||
					!registro.getEmail().equals(email) ||
					!registro.getIdioma().equals(idioma) ||								
					!registro.getMoeda().equals(moeda) ||
					!registro.getSerial().equals(serial) ||
					!registro.getSenha().equals(senha)){
						// Any difference in the compared fields, including serial or password,
						// marks the record for an online update; the profit value is not among the
						// compared fields.
						atualizarOnline = true;
						// Changes to type, name or document are tracked separately, because these
						// may not be saved locally without reaching the server.
						if(registro.getTipoUsuario() != tipoUsuario || !registro.getNome().equals(nome) ||
						!registro.getCpfCnpj().equals(cpfcnpj)){
							mudouTipoNomeCpfCnpj = true;
						}
					}
				}		
		
				//ATUALIZA A CLASSE COM AS INFORMAÇÕES PREENCHIDAS PELO USUÁRIO					
				registro.setTipoUsuario(tipoUsuario);
				// All form values are copied into `registro` before any write is attempted, and
				// the branches below write this same object.
				registro.setPessoaFisicaJuridica(pessoafj);
				registro.setIdioma(idioma);
				registro.setNome(nome);
				registro.setCpfCnpj(cpfcnpj);
				registro.setRgIe(rgie);
				registro.setNomeFantasia(fantasia);
				registro.setContato(contato);	
				registro.setEndereco(endereco);
				registro.setNumero(num);
				registro.setBairro(bairro);
				registro.setCep(cep);
				registro.setCidade(cidade);
				registro.setUf(uf);
				registro.setFone1(fone1);
				registro.setEmail(email);
				registro.setLucro(lucro);
				registro.setMoeda(moeda);
				registro.setSerial(serial);
				registro.setSenha(senha);

				if(atualizarOnline){
					//atualiza o registro online primeiro e só depois grava localmente
					if(testarConexaoInternet()){							
						// The server is updated first, so the local file is written only after the
						// service answers "true"; if the post fails, nothing is written locally.
						if(cadastrarVendedorRevendaOnline(registro)){
							// On a successful local write, the inherited global profit, currency
							// and language are updated so the rest of the program uses the new
							// values, and the screen returns to the start view.
							if(new Arquivo().gravarRegistro(registro)){
								porcentLucro = lucro;
								ControlePrincipal.moeda = moeda;
								ControlePrincipal.idioma = idioma;
								JOptionPane.showMessageDialog(null,"Registro Atualizado!","SUCESSO",
								JOptionPane.INFORMATION_MESSAGE,new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
								voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,
								bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
							}else{
								JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!","ERRO",JOptionPane.ERROR_MESSAGE,
								new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
							} 
						}else{
							JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro online!","ERRO",JOptionPane.ERROR_MESSAGE,
							new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
						}
					}else{
						//como as informações online não foram atualizadas, então se o tipo de usuário ou o nome ou o cpf cnpj não foi alterado
						//então as informações locais podem ser atualizadas
						if(mudouTipoNomeCpfCnpj){					
							// Without a connection, a change of type, name or document is refused;
							// smaller changes fall through to a local-only write.
							JOptionPane.showMessageDialog(null, "Você precisa ter conexão à internet para atualizar seu registro!",
							"ATENÇÃO", JOptionPane.WARNING_MESSAGE);
						}else{
							// The online copy is not updated in this path, so the local record can
							// differ from the server's until a later save with a connection.
							if(new Arquivo().gravarRegistro(registro)){
								porcentLucro = lucro;
								ControlePrincipal.moeda = moeda;
								ControlePrincipal.idioma = idioma;
								JOptionPane.showMessageDialog(null,"Registro Atualizado!","SUCESSO",
								JOptionPane.INFORMATION_MESSAGE,new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
								voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,
								bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
							}else{
								JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!","ERRO",JOptionPane.ERROR_MESSAGE,
								new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
							}
						}
					}
				}else{
					// Nothing changed, or the type was not 0 or 1, so the record is written
					// locally without any network call.
					if(new Arquivo().gravarRegistro(registro)){
						porcentLucro = lucro;
						ControlePrincipal.moeda = moeda;
						ControlePrincipal.idioma = idioma;
						JOptionPane.showMessageDialog(null,"Registro Atualizado!","SUCESSO",
						JOptionPane.INFORMATION_MESSAGE,new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
						voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,
						bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
					}else{
						JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!","ERRO",JOptionPane.ERROR_MESSAGE,
						new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
					}
				}
			
			}catch(Exception ex){
				// Any exception from parsing, I/O or `Arquivo` ends here with a dialog; the fields
				// already copied into `registro` stay changed in memory.
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro: "+ex.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE,
				new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			}
		}
		
		// Leaves without writing anything; the components stay in their fields until the next
		// `editarRegistro` call rebuilds them.
		if(e.getSource() == btCancelar){
			voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
		}
         
	}//FECHA MÉTODO ACTION PERFORMED
	
	
	/**
	* método responsável por cadastrar/atualizar o vendedor/revenda online no banco de dados
	*/
		//só é chamado caso tipo de usuário seja vendedor ou revenda
	private boolean cadastrarVendedorRevendaOnline(Registro registro){
		try{ 
			// Checks the connection again, even though the caller already did, and returns false
			// with a warning when the check fails.
			if(testarConexaoInternet()){				
				String result = "";
		
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();        
				nameValuePairs.add(new BasicNameValuePair("tipoSolicitacao", "cadastrarVendedorRevenda"));
				//registro
				nameValuePairs.add(new BasicNameValuePair("categoriaUsuario", registro.getTipoUsuario()+""));
				// The server field names differ from the record's: `categoriaUsuario` carries the
				// user type, and `tipoUsuario` carries the natural or legal person index.
				nameValuePairs.add(new BasicNameValuePair("tipoUsuario", registro.getPessoaFisicaJuridica()+""));
				nameValuePairs.add(new BasicNameValuePair("nome", registro.getNome()));
				nameValuePairs.add(new BasicNameValuePair("cpfCnpj", registro.getCpfCnpj()));
				nameValuePairs.add(new BasicNameValuePair("rgIe", registro.getRgIe()));
				nameValuePairs.add(new BasicNameValuePair("nomeFantasia", registro.getNomeFantasia()));
				nameValuePairs.add(new BasicNameValuePair("responsavel", registro.getContato()));
				nameValuePairs.add(new BasicNameValuePair("endereco", registro.getEndereco()));
				nameValuePairs.add(new BasicNameValuePair("num", registro.getNumero()));
				nameValuePairs.add(new BasicNameValuePair("complemento", registro.getComplemento()));
				nameValuePairs.add(new BasicNameValuePair("bairro", registro.getBairro()));
				nameValuePairs.add(new BasicNameValuePair("cep", registro.getCep()));
				nameValuePairs.add(new BasicNameValuePair("cidade", registro.getCidade()));
				nameValuePairs.add(new BasicNameValuePair("uf", registro.getUf()));	
				nameValuePairs.add(new BasicNameValuePair("fone1", registro.getFone1()));
				nameValuePairs.add(new BasicNameValuePair("fone2", registro.getFone2()));
				nameValuePairs.add(new BasicNameValuePair("email", registro.getEmail()));
				nameValuePairs.add(new BasicNameValuePair("serial", registro.getSerial()));
				nameValuePairs.add(new BasicNameValuePair("senha",registro.getSenha()));
				nameValuePairs.add(new BasicNameValuePair("emailVendedorResponsavel",registro.getEmailVendedorResponsavel()));
				
				// A new default client is created on each call.
				CloseableHttpClient httpclient = HttpClients.createDefault();
				String url = "http://servidor.example/sysmax10/configmax/atendeSolicitacao.php";
				HttpPost httppost = new HttpPost(url);
				// `UrlEncodedFormEntity` without a charset argument encodes the values with the
				// library's default charset.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				//Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
						
				//organiza a resposta do host
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();            
				// The body is decoded as ISO-8859-1 through an 8-character buffer.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);    
				StringBuilder sb = new StringBuilder();    
				String line = null;    
				// `readLine` drops line breaks, so a body of "true" followed by a newline still
				// joins to "true", while any other text or extra whitespace counts as failure.
				while ((line = reader.readLine()) != null){
					sb.append(line);
				}
				is.close();		
				result = sb.toString();		
				// The comparison is exact and case-sensitive.
				if(result.equals("true")){
					return true;
				}else{
					return false;
				}				
			}else{
				JOptionPane.showMessageDialog(null,"Você precisa ter conexão à internet para efetuar seu registro!",
				"ATENÇÃO!", JOptionPane.WARNING_MESSAGE);
				return false;
			}
		}catch (Exception e) {  
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao cadastrar o vendedor/revenda online!","ERRO!", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
	
	/**
	 * Overrides the inherited check. It returns true only when a plain GET to the service's base
	 * path answers HTTP 200; any other status or any exception returns false.
	 */
	@Override
	public boolean testarConexaoInternet(){
		try{
			URL url = new URL("http://servidor.example/sysmax10/configmax");
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			// With the default redirect handling of `HttpURLConnection`, a redirect on the same
			// protocol is followed, and the final status is what gets compared.
			httpConn.connect();
			int x = httpConn.getResponseCode();
			if(x == HttpURLConnection.HTTP_OK){
				return true;
			}else{
				return false;
			}
		}catch(Exception e){
			// Timeouts, unknown hosts and refused connections all end here and are treated as
			// having no internet.
			e.printStackTrace();
			return false; 
		}
	}
}
